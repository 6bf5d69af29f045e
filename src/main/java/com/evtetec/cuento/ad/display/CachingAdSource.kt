/*
 * Memoizes delegate loads per request. The first call stores a cached Maybe, and later calls with
 * an equal request reuse it, so a loaded display is replayed. An error or an empty result removes
 * the entry, and canHandle goes straight to the delegate.
 */
package com.evtetec.cuento.ad.display

import io.reactivex.Maybe
import io.reactivex.Single

class CachingAdSource(private val delegate: AdSource) : AdSource {
    private val cache = mutableMapOf<AdDisplay.AdRequest, Maybe<AdDisplay>>()

    override fun loadDisplay(request: AdDisplay.AdRequest): Maybe<AdDisplay> {
        return cache[request] ?: delegate.loadDisplay(request).cache()
                .doOnError { cache.remove(request) }
                .doOnComplete { cache.remove(request) }
                .also { cache[request] = it }
    }

    override fun canHandle(request: AdDisplay.AdRequest): Single<Boolean> {
        return delegate.canHandle(request)
    }
}
