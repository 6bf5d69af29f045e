package com.evtetec.cuento.ad.display

import com.evtetec.extension.collections.mapElements
import io.reactivex.m
import io.reactivex.z

class CompositeAdSource(sources: List<AdSource>) : AdSource {
    /**
     * Copied so later changes to the caller's list have no effect here.
     */
    private val sources = sources.toList()

    override fun loadDisplay(request: AdDisplay.AdRequest): m<AdDisplay> {
        // Every source receives the same request, in list order.
        return m.h(sources.mapElements { source -> source.loadDisplay(request) }).w()
    }

    override fun canHandle(request: AdDisplay.AdRequest): z<Boolean> {
        return z.j(sources.mapElements { it.canHandle(request) })
                .u { it }
                .v(false)
    }
}
