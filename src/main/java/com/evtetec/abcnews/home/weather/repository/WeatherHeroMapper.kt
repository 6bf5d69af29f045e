/*
 * Stateless helpers that first pull the URL out of a layout response's header and later combine
 * that layout with the loaded forecast items into a Layout2. WeatherHeroLayoutRepository calls the
 * two public functions in that order.
 */
package com.evtetec.abcnews.home.weather.repository

import com.evtetec.abcnews.cfa.model.WeatherComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.weather.repository.toHeroResult

object WeatherHeroMapper {

    fun extractHeroText(response: EntityLayoutResponse): String {
        return extractHeroComponentData(response)
    }

    fun toHeroLayout(layout: EntityLayout, items: WeatherHeroNativeItems): Layout2 {
        return buildHeroLayout(layout, items)
    }

    /**
     * Returns an empty string when the header is absent, the cast to WeatherComponent gives null,
     * or data or url is null.
     */
    private fun extractHeroComponentData(response: EntityLayoutResponse): String {
        return response
            .entityLayout
            .header
            ?.castOrNullKClass(WeatherComponent::class)
            ?.data
            ?.url
            .orEmpty()
    }

    /**
     * The result keeps the layout's id and mapped sections, but its header comes from the forecast
     * items instead.
     */
    private fun buildHeroLayout(layout: EntityLayout, items: WeatherHeroNativeItems): Layout2 {
        return Layout2(
            id = layout.id,
            header = items.toHeroResult(),
            sections = layout.mapLayoutSections()
        )
    }
}
