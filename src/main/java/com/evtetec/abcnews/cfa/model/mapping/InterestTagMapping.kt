/*
 * Turns an interest tag into a ContentTag subtype chosen by its subtype string. It handles both
 * the raw API form and InterestTagComponentData, and both functions use the same subtype table.
 * Both return null when id or primaryText is missing.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.abcnews.cfa.model.InterestTagComponentData
import com.evtetec.api.unison.raw.elections.InterestTag
import com.evtetec.model.core.ContentTag

fun InterestTag.mapInterestTag(): ContentTag? {
    val id = this.id ?: return null
    val primaryText = this.primaryText ?: return null

    // Any subtype value not listed falls to a generic Interest. For example, subtype "topic" with
    // id "x" yields Topic(slug = "x").
    return when (subtype) {
        "election" -> {
            ContentTag.Election(
                slug = id,
                primaryText = primaryText
            )
        }
        "topic" -> {
            ContentTag.Topic(
                slug = id,
                primaryText = primaryText
            )
        }
        "location" -> {
            ContentTag.Location(
                slug = id,
                primaryText = primaryText
            )
        }
        "live-activity" -> {
            ContentTag.LiveActivity(
                slug = id,
                primaryText = primaryText
            )
        }
        else -> {
            ContentTag.Interest(
                slug = id,
                primaryText = primaryText
            )
        }
    }
}

/**
 * Keep these subtype cases in step with mapInterestTag above, which applies the same table to the
 * raw type.
 */
fun InterestTagComponentData.toInterestTag(): ContentTag? {
    return when {
        id != null && primaryText != null -> {
            when (subtype) {
                "topic" -> ContentTag.Topic(id, primaryText)
                "location" -> ContentTag.Location(id, primaryText)
                "live-activity" -> ContentTag.LiveActivity(id, primaryText)
                "election" -> ContentTag.Election(id, primaryText)
                else -> ContentTag.Interest(id, primaryText)
            }
        }
        else -> null
    }
}
