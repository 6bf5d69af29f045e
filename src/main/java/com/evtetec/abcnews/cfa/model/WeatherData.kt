/*
 * Holds a weather entry: required id and url, optional timePeriod and actions.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherData(
  val id: String,
  val url: String,
  val timePeriod: String?,
  val actions: Actions?
)
