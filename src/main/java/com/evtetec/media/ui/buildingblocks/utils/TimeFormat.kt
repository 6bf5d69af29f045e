/*
 * Fixed printf-style patterns that formatTime fills with hours, minutes and seconds.
 */
package com.evtetec.media.ui.buildingblocks.utils

sealed class TimeFormat private constructor(
    val pattern: String,
) {
    object HmsFormat : TimeFormat("%d:%02d:%02d")

    object MsFormat : TimeFormat("%d:%02d")

    object PaddedMsFormat : TimeFormat("%02d:%02d")
}
