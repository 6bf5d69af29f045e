package com.evtetec.abcnews.home.listen

import com.evtetec.model.prism.ItemWidth2
import com.evtetec.model.prism.ItemWidth2.ItemWidthUnit
import com.evtetec.model.prism.PrismContentConfiguration

class ListenLayoutProvider {
    /**
     * Item width is given in column units, three columns per item, and layout defaults come from
     * defaultConfig.
     */
    fun createPrismConfig(): PrismContentConfiguration = PrismContentConfiguration(
            defaults = defaultConfig,
            itemWidth = ItemWidth2(columns = 3f, unitType = ItemWidthUnit.COLUMNS)
    )
}
