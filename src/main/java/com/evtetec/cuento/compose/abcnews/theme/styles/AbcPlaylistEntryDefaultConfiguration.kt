/*
 * Implements a stacked-card configuration mapper that ignores the card detail it is given.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.ui.ConfigurationMapper

class AbcPlaylistEntryDefaultConfiguration : ConfigurationMapper<StackedCardStyle> {

    override fun map(
        componentDetail: Card2,
        baseConfiguration: StackedCardStyle
    ): StackedCardStyle {
        // The base style comes back unchanged, so the result is whatever the caller supplied.
        return baseConfiguration
    }
}
