/*
 * Holds one entity page response as parsed by Moshi, where any property may be missing from the
 * JSON.
 */
package com.evtetec.api.unison.raw.entity

import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.api.unison.raw.search.Filter
import com.squareup.moshi.JsonClass

/**
 * When a key is absent from the JSON, the first five properties become null and the last four take
 * the defaults declared here.
 */
@JsonClass(generateAdapter = true)
data class EntityResponse(
    val filters: List<Filter>?,
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String? = null,
    val title: String? = null,
    val sorts: Sorts? = null,
    val facets: List<Facet> = emptyList()
)
