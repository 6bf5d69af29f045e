package com.evtetec.prism.cards.compose.ui

import com.evtetec.prism.card.Card2

/**
 * Maps a configuration of type [T] from a component's detail fields, starting from a base configuration.
 */
interface ConfigurationMapper<T : CardUiMarker> {
    /**
     * Returns a configuration of the same type as the base, with values taken from
     * componentDetail's fields.
     */
    fun map(componentDetail: Card2, baseConfiguration: T): T
}
