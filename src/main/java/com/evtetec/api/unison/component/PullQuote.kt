/*
 * Holds one pull quote: a required plaintext plus optional id, attribution, title and headshot,
 * none with defaults.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PullQuote(
  public val id: String?,
  public val plaintext: String,
  public val attribution: String?,
  public val title: String?,
  public val headshot: Headshot?
)
