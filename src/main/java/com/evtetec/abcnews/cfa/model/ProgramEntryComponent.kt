/*
 * Wraps a ProgramEntry as a Component with a required type and an optional refresh that defaults
 * to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramEntryComponent(
        val type: String,
        override val data: ProgramEntry,
        val refresh: Updates? = null
) : Component<ProgramEntry>
