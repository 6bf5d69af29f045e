/*
 * Card with four optional Component slots, optional actions defaulting to null, and an optional
 * Content from the raw package, not this package's Content.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StackCard(
    val header: Component<*>?,
    val body: Component<*>?,
    val footer: Component<*>?,
    val accessory: Component<*>?,
    val actions: Actions? = null,
    val content: com.evtetec.api.unison.raw.Content?
)
