/*
 * Models a breaking-news item whose text, icon attributes and detail tags fall back to defaults
 * when absent.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakingNews(
    val id: String,
    val primaryText: String = "",
    val attributes: Attributes = Attributes(icon = null),
    val detailTags: List<DetailTag> = emptyList(),
    val actions: Actions?,
    val interestTag: InterestTagComponentData?
) {
    /**
     * Nested holder for an optional icon badge.
     */
    @JsonClass(generateAdapter = true)
    data class Attributes(val icon: Badge?)
}
