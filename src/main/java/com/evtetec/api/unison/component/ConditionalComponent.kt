/*
 * Pairs a component with a variant identifier and the Condition that JSON carries under the key
 * availableWhen.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionalComponent(
    val component: Component<*>,
    val variantIdentifier: String,
    @Json(name = "availableWhen")
    val condition: Condition
)
