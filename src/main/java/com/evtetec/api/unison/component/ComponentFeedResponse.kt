/*
 * A Moshi-read feed page: a required reflection string plus components, paging, the applied sort,
 * filter and view info, and associated data, each defaulting when absent.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComponentFeedResponse(

        val reflection: String,
        val components: List<Component<*>> = emptyList(),
        val pageInfo: PageInfo? = null,
        val contentSiftingInfo: ContentSiftingInfo? = null,
        val associated: Associated = Associated()
): FeedResponse
