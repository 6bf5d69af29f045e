/*
 * Holds a default variant name and the conditional components, both non-null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant(
    val defaultVariant: String,
    val variantComponents: List<ConditionalComponent>
)
