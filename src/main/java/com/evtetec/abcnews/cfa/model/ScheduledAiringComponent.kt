/*
 * Wraps a ScheduledAiring as a Component with a required type and an optional refresh that
 * defaults to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledAiringComponent(
    val type: String,
    override val data: ScheduledAiring,
    val refresh: Updates? = null
) : Component<ScheduledAiring>
