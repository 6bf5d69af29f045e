/*
 * A Component whose data is kept as untyped JSON, with a required type string.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DividerComponent(
    val type: String,
    override val data: Any
) : Component<Any>
