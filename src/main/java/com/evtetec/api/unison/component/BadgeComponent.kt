package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.BadgeComponentModel
import com.squareup.moshi.JsonClass

/**
 * A component that contains a [BadgeComponentModel]
 */
@JsonClass(generateAdapter = true)
data class BadgeComponent(
    val type: String,
    override val data: BadgeComponentModel,
    val refresh: Updates? = null,
) : Component<BadgeComponentModel>
