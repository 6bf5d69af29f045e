/*
 * Pairs a type string with a Stack as Component data, plus a refresh that defaults to null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.Stack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StackComponent(
    val type: String,
    override val data: Stack,
    val refresh: Updates? = null,
) : Component<Stack>
