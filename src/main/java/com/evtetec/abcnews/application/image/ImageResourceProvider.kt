/*
 * Maps image names used by content to drawable ids. Only the live pulse badge has separate light
 * and dark assets, and any name not listed returns null.
 */
package com.evtetec.abcnews.application.image

import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.practical.provider.ImageProvider

class ImageResourceProvider
    constructor() : ImageProvider {
        // Names must match exactly, including prefixes such as badge: and svg.; darkTheme changes
        // the result only for badge:livePulse.
        override fun getImage(imageName: String, darkTheme: Boolean) = when (imageName) {
            "badge:clock" -> DrawableIds.clock
            "badge:livePulse" -> if (darkTheme) DrawableIds.livePulseDark else DrawableIds.livePulseLight
            "badge:smallChevron" -> DrawableIds.smallChevron
            "evening" -> DrawableIds.evening
            "brand_live_logo" -> DrawableIds.brandLiveLogo
            "badge:chevron" -> DrawableIds.chevron
            "badge:arrowRight" -> DrawableIds.arrowRight
            "badge:partyRepublican" -> DrawableIds.partyRepublican
            "night" -> DrawableIds.night
            "badge:partyDemocratic" -> DrawableIds.partyDemocratic
            "afternoon" -> DrawableIds.afternoon
            "badge:checkCircle" -> DrawableIds.checkCircle
            "morning" -> DrawableIds.morning
            "svg.settings" -> DrawableIds.settings
            else -> null
        }
    }
