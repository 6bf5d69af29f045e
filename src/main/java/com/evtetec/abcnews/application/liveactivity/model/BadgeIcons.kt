/*
 * Maps the two party badge strings to drawable ids; any other value, including null, gives null.
 */
package com.evtetec.abcnews.application.liveactivity.model

import com.evtetec.abcnews.core.DrawableIds

fun String?.iconForBadge() = when (this) {
    "badge:partyDemocratic" -> DrawableIds.partyDemocratic
    "badge:partyRepublican" -> DrawableIds.partyRepublican
    else -> null
}
