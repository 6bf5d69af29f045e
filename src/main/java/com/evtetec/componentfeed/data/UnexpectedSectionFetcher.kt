/*
 * Section fetcher whose every call returns a failing Single carrying a NotImplementedError,
 * whatever the id.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.entity.layout.LayoutSection
import io.reactivex.Single

class UnexpectedSectionFetcher : SectionFetcher {
    override fun fetchSection(id: String): Single<LayoutSection> =
        Single.error(NotImplementedError("unexpected section fetch call"))
}
