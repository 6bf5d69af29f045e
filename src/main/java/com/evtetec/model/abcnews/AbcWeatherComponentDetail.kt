/*
 * Holds the data for a weather card: a forecast value and the content reference that it reports as
 * its model through the card-model contract.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

data class AbcWeatherComponentDetail(
    val weatherData: WeatherForecast2,
    val content: ModelReference<*>,
    override val tags: List<String> = emptyList(),
    override val id: String,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    /**
     * The model is content itself and is not derived from weatherData.
     */
    override val model: ModelReference<*>
        get() = content
}

/** The name some callers use for [AbcWeatherComponentDetail]. */
typealias WeatherComponentDetail = AbcWeatherComponentDetail
