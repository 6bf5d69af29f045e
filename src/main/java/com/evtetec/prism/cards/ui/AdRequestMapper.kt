/*
 * Copies an ad-slot card's fields one for one into a DefaultDisplayAdBinderRequest, the request
 * that AdCardPresenter passes to its AdSource.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.cuento.ad.display.AdDisplay
import com.evtetec.prism.card.Card2

fun Card2.AdCard.AdSlotCard.toDisplayAdRequest(): AdDisplay.AdRequest = DefaultDisplayAdBinderRequest(
    id = id,
    adSystem = adSystem,
    pathSuffix = pathSuffix,
    parameters = parameters,
    adStyle = adStyle
)
