/*
 * Wraps a BreakingNews payload as a Component, with a type string and refresh settings that
 * default to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakingNewsComponent(
    val type: String,
    override val data: BreakingNews,
    val refresh: Updates? = null
) : Component<BreakingNews>
