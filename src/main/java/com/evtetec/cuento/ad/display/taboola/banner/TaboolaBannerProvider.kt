/*
 * AdSource for Taboola banners. canHandle matches adSystem against "taboola" ignoring case. For
 * matching requests, loadDisplay yields a TaboolaBannerAd only after the cached SDK init
 * Completable completes; otherwise it returns an empty Maybe.
 */
package com.evtetec.cuento.ad.display.taboola.banner

import com.evtetec.core.ResettableCache
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.ad.display.AdDisplay
import com.evtetec.cuento.ad.display.AdSource
import com.evtetec.extension.rx.justSingle
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class TaboolaBannerProvider(private val publishId: String, private val courier: EventChainNode) : AdSource {

    /**
     * The global extra properties are set before Taboola.init is called with the publisher id.
     * ResettableCache hands this Completable to each load through getCachedSource.
     */
    private val initOnce = ResettableCache(swallowException = false) {
        Completable.fromAction {
            val map: HashMap<String, String> = hashMapOf("cex" to "false")
            Taboola.setGlobalExtraProperties(map)
            Taboola.init(TBLPublisherInfo(publishId))
        }
    }

    override fun loadDisplay(request: AdDisplay.AdRequest): Maybe<AdDisplay> =
            canHandle(request).flatMapMaybe {
                if (it) {
                    // andThen subscribes to the init first. If the init errors, the Maybe errors
                    // and no ad is created.
                    initOnce.getCachedSource().andThen(Maybe.just(TaboolaBannerAd(request, courier)))
                } else {
                    Maybe.empty()
                }
            }

    override fun canHandle(request: AdDisplay.AdRequest): Single<Boolean> =
            "taboola".equals(request.adSystem, true).justSingle()

}
