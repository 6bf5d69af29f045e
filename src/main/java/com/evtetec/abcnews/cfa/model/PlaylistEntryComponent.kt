/*
 * Pairs a type string with a PlaylistEntry payload and an optional refresh that defaults to null,
 * for Moshi-generated parsing.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistEntryComponent(
    val type: String,
    override val data: PlaylistEntry,
    val refresh: Updates? = null
) : Component<PlaylistEntry>
