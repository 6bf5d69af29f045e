/*
 * Nullable string fields describing an action, each read from and written to a same-named JSON
 * key.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val identifier: String?,
    val type: String?,
    val invocation: String?,
    val title: String?,
    val action: String?,
    val icon: String?
)
