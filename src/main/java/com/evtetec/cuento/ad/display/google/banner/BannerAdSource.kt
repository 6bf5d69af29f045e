package com.evtetec.cuento.ad.display.google.banner

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.ad.display.AdDisplay
import com.evtetec.cuento.ad.display.AdSource
import com.evtetec.extension.rx.justSingle
import io.reactivex.m
import io.reactivex.z

/**
 * Each accepted request gets a new BannerAdDisplay sharing this source's params supplier and
 * courier.
 */
class BannerAdSource(
    private val adRequestParamsSource: () -> z<GoogleBannerDisplayAdRequestParams>,
    private val courier: EventChainNode
) : AdSource {

    override fun loadDisplay(request: AdDisplay.AdRequest): m<AdDisplay> =
        canHandle(request).v { accepts ->
            buildBannerIfAccepted(request, accepts)
        }

    private fun buildBannerIfAccepted(request: AdDisplay.AdRequest, accepts: Boolean): m<AdDisplay> =
        if (!accepts) {
            m.t()
        } else {
            m.A(
                BannerAdDisplay(
                    request,
                    adRequestParamsSource,
                    courier
                )
            )
        }

    /**
     * Only an adSystem of "google", in any letter case, is accepted; a null adSystem is rejected.
     */
    override fun canHandle(request: AdDisplay.AdRequest): z<Boolean> =
        justSingle("google".equals(request.adSystem, ignoreCase = true))
}
