package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * A component that contains an [AdSlot]
 */
@JsonClass(generateAdapter = true)
data class AdSlotComponent(
    val type: String,
    override val data: AdSlot,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<AdSlot>
