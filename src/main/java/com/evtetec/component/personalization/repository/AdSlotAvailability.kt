/*
 * Answers asynchronously whether an ad slot card can be shown; the nested no-op variant always
 * answers false.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.Card2.AdCard.AdSlotCard
import io.reactivex.Single

interface AdSlotAvailability {
    fun isAdSlotAvailable(adSlot: AdSlotCard): Single<Boolean>

    class NoOpAdSlotAvailability : AdSlotAvailability {
        override fun isAdSlotAvailable(adSlot: AdSlotCard): Single<Boolean> = Single.just(false)
    }
}
