/*
 * Pairs a WeatherData payload with a type string and an optional refresh that defaults to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherComponent(
  val type: String,
  override val data: WeatherData,
  val refresh: Updates? = null) : Component<WeatherData>
