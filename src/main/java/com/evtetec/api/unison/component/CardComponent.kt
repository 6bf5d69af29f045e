/*
 * Component holding ComponentDataCard data, a type, refresh defaulting to null, and tags
 * defaulting to empty.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CardComponent(
    val type: String,
    override val data: ComponentDataCard,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<ComponentDataCard>
