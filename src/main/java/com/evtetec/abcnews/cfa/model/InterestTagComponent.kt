/*
 * Component model with required type and data, plus a refresh that defaults to null when it is not
 * supplied.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class InterestTagComponent(
    val type: String,
    override val data: InterestTagComponentData,
    val refresh: Updates? = null
) : Component<InterestTagComponentData>
