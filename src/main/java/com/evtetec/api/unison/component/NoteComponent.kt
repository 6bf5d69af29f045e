/*
 * Component wrapping a Note, with an optional refresh Updates defaulting to null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteComponent(
        val type: String,
        override val data: Note,
        val refresh: Updates? = null)
    : Component<Note>
