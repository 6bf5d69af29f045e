package com.evtetec.abcnews.application.injection

import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration

/**
 * Exposes the card catalog and the privacy configuration. Instances come from Builder.build().
 */
internal interface CardsComponent {

    interface Builder {
        fun build(): CardsComponent
    }

    fun getCardRepository(): ComponentCatalog
    fun getPrivacyCardFactory(): PrivacyConfiguration
}
