/*
 * Holds a required Badge and optional accessibilityTitle; its constructor is module-internal.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeComponentModel internal constructor(
    val badge: Badge,
    val accessibilityTitle: String?
)
