/*
 * Component carrying DateComponentData, with an optional refresh and tags that default to an empty
 * list.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DateComponent(
    public val type: String,
    override val data: DateComponentData,
    public val refresh: Updates? = null,
    public val tags: List<String> = emptyList()
) : Component<DateComponentData>
