/*
 * Carries one page of search results: cards, filters, the requested and actual terms, a
 * suggestion, paging info and an auto-correct flag. Only title and reflection declare defaults.
 */
package com.evtetec.api.unison.raw.search

import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    val title: String? = null,

    val reflection: String? = null,

    val cards: List<Card>?,

    val filters: List<Filter>?,

    val requestedSearchTerm: String?,

    val actualSearchTerm: String?,

    val suggestedTerm: SuggestedTerm?,

    val pageInfo: PageInfo?,

    val autoCorrect: Boolean?,
)
