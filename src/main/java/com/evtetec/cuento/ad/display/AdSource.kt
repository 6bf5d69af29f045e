package com.evtetec.cuento.ad.display

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Turns an ad request into an optional AdDisplay and reports whether a request is supported.
 */
interface AdSource {
    fun loadDisplay(request: AdDisplay.AdRequest): Maybe<AdDisplay>

    fun canHandle(request: AdDisplay.AdRequest): Single<Boolean>
}
