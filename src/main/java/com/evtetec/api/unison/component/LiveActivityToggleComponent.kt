/*
 * Component whose data is a LiveActivityToggle, with a required type string; neither property has
 * a default.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.LiveActivityToggle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveActivityToggleComponent(
    val type: String,
    override val data: LiveActivityToggle,
) : Component<LiveActivityToggle>
