/*
 * Wraps an optional list of Preference items under the key preference.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Preferences(
  public val preference: List<Preference>?
)
