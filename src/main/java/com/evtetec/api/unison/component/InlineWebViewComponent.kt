package com.evtetec.api.unison.component

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass
import kotlin.collections.emptyList

/**
 * If absent, refresh stays null and tags becomes an empty list.
 */
@JsonClass(generateAdapter = true)
data class InlineWebViewComponent(
    val type: String,
    override val data: InlineWebViewData,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<InlineWebViewData>
