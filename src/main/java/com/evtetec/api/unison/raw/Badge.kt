/*
 * Holds badge fields; only icon and title lack defaults, and every property is nullable.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Badge(
  public val type: String? = null,
  public val icon: String?,
  public val title: String?,
  public val tintColor: HexColor? = null,
  public val actions: Actions? = null
)
