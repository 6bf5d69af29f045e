package com.evtetec.cuento.compose.abcnews.theme.styles

import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ui.ConfigurationMapper

class AbcPlaylistEntryDefaultConfiguration : ConfigurationMapper<ComponentConfiguration> {

    override fun configure(
        componentDetail: ComponentDetail,
        baseConfiguration: ComponentConfiguration
    ): ComponentConfiguration {
        // Returns the base configuration unchanged and ignores componentDetail, so every entry is
        // configured the same way.
        return baseConfiguration
    }
}
