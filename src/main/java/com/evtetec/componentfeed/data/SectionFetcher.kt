package com.evtetec.componentfeed.data

import com.evtetec.model.entity.layout.LayoutSection
import io.reactivex.Single

/**
 * Fetches a layout section by its id.
 */
fun interface SectionFetcher {
    /**
     * A fun interface, so a lambda can implement it.
     */
    fun fetchSection(id: String): Single<LayoutSection>
}
