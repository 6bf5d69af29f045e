/*
 * Wraps key-race election data as a component with a type string, optional refresh updates and a
 * tag list that defaults to empty.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.KeyRaces
import com.squareup.moshi.JsonClass
import kotlin.collections.emptyList

@JsonClass(generateAdapter = true)
data class KeyRacesComponent(
    val type: String,
    override val data: KeyRaces,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<KeyRaces>
