/*
 * Pairs a type string with a SegmentedControl as Component data, plus an optional refresh that
 * defaults to null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentedControlComponent(
    val type: String,
    override val data: SegmentedControl,
    val refresh: Updates? = null,
) : Component<SegmentedControl>
