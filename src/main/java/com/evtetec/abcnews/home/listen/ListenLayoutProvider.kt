/*
 * Builds a content configuration that pairs the shared vertical grid style from defaultConfig with
 * items three columns wide; each call constructs a new configuration object.
 */
package com.evtetec.abcnews.home.listen

import com.evtetec.model.prism.ItemWidth
import com.evtetec.model.prism.ItemWidth.ItemWidthUnit
import com.evtetec.model.prism.PrismContentConfiguration

class ListenLayoutProvider {
    fun createPrismConfig(): PrismContentConfiguration = PrismContentConfiguration(
            groupStyle = defaultConfig,
            itemWidth = ItemWidth(value = 3f, unit = ItemWidthUnit.COLUMNS)
    )
}
