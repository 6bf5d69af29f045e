/*
 * Wraps a PullQuote as a Component with a type string and an optional refresh defaulting to null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PullQuoteComponent(
  public val type: String,
  public override val `data`: PullQuote,
  public val refresh: Updates? = null
) : Component<PullQuote>
