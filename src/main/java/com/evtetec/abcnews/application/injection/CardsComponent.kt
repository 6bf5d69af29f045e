/*
 * Dagger subcomponent over PrismCardsModule whose no-argument builder yields a component that
 * hands out the card ComponentCatalog and the PrivacyConfiguration.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent

import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration

@Subcomponent(
    modules = [
        PrismCardsModule::class
    ]
)
interface CardsComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): CardsComponent
    }

    fun getCardRepository(): ComponentCatalog
    fun getPrivacyCardFactory(): PrivacyConfiguration
}
