/*
 * Defines a closed set of four banner styles and parses lowercase style names into them.
 */
package com.evtetec.abcnews.ad.display.google.banner

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class BannerStyle {
    @StabilityInferred(parameters = 1)
    data object Style1 : BannerStyle()

    @StabilityInferred(parameters = 1)
    data object Style2 : BannerStyle()

    @StabilityInferred(parameters = 1)
    data object Style3 : BannerStyle()

    @StabilityInferred(parameters = 1)
    data object Style4 : BannerStyle()

    companion object {
        // Unknown or missing styles fall back to Style1
        fun parse(style: String?): BannerStyle =
            when (style) {
                "style1" -> Style1
                "style2" -> Style2
                "style3" -> Style3
                "style4" -> Style4
                else -> Style1
            }
    }
}
