/*
 * Decides whether an ad slot card can be filled by turning it into a display ad request and asking
 * the composite ad source whether it can handle it, with the answer delivered as a single Boolean.
 */
package com.evtetec.abcnews.ad.display

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.cuento.ad.display.CompositeAdSource
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.ui.toDisplayAdRequest
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class DisplayAdRepository(private val displayAdBinderSourceCatalog: CompositeAdSource) : AdSlotAvailability {
    override fun isAdSlotAvailable(adSlot: Card2.AdCard.AdSlotCard): Single<Boolean> =
        displayAdBinderSourceCatalog.canHandle(adSlot.toDisplayAdRequest())
}
