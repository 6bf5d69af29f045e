package com.evtetec.cuento.ad.display

import io.reactivex.m
import io.reactivex.z

class CachingAdSource(private val delegate: AdSource) : AdSource {
    /**
     * Keyed by the request's equals and hashCode, so equal requests share one stored result.
     */
    private val cache = mutableMapOf<AdDisplay.AdRequest, m<AdDisplay>>()

    override fun loadDisplay(request: AdDisplay.AdRequest): m<AdDisplay> {
        // Both trailing blocks remove the entry again.
        return cache[request] ?: delegate.loadDisplay(request).e()
                .q { cache.remove(request) }
                .o { cache.remove(request) }
                .also { cache[request] = it }
    }

    override fun canHandle(request: AdDisplay.AdRequest): z<Boolean> {
        return delegate.canHandle(request)
    }
}
