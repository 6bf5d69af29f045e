package com.evtetec.cuento.ad.display

import com.evtetec.extension.collections.mapElements
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Combines several sources in list order. loadDisplay subscribes to them one at a time and keeps
 * the first display, so later sources are skipped. canHandle returns true as soon as any source
 * says true, and false otherwise or when there are no sources.
 */
class CompositeAdSource(sources: List<AdSource>) : AdSource {
    private val sources = sources.toList()

    override fun loadDisplay(request: AdDisplay.AdRequest): Maybe<AdDisplay> {
        return Maybe.concat(sources.mapElements { source -> source.loadDisplay(request) }).firstElement()
    }

    override fun canHandle(request: AdDisplay.AdRequest): Single<Boolean> {
        return Single.merge(sources.mapElements { it.canHandle(request) })
                .filter { it }
                .first(false)
    }
}
