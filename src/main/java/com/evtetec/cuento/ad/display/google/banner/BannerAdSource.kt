package com.evtetec.cuento.ad.display.google.banner

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.ad.display.AdDisplay
import com.evtetec.cuento.ad.display.AdSource
import com.evtetec.extension.rx.justSingle
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Provides banner displays for requests whose ad system is "google", compared without regard to
 * case. canHandle wraps that check in a Single. loadDisplay turns it into a new BannerAdDisplay
 * that shares this source's params supplier and courier, or into an empty Maybe.
 */
class BannerAdSource(
    private val adRequestParamsSource: () -> Single<GoogleBannerDisplayAdRequestParams>,
    private val courier: EventChainNode
) : AdSource {

    override fun loadDisplay(request: AdDisplay.AdRequest): Maybe<AdDisplay> =
        canHandle(request).flatMapMaybe { accepts ->
            buildBannerIfAccepted(request, accepts)
        }

    private fun buildBannerIfAccepted(request: AdDisplay.AdRequest, accepts: Boolean): Maybe<AdDisplay> =
        if (!accepts) {
            Maybe.empty()
        } else {
            Maybe.just(
                BannerAdDisplay(
                    request,
                    adRequestParamsSource,
                    courier
                )
            )
        }

    /**
     * A null adSystem compares as false, so such requests get an empty Maybe.
     */
    override fun canHandle(request: AdDisplay.AdRequest): Single<Boolean> =
        "google".equals(request.adSystem, ignoreCase = true).justSingle()
}
