/*
 * Converts between API preferences and follows in both directions; the nine follow types map one
 * to one, while content-only preference types and UNKNOWN throw IllegalArgumentException.
 */
package com.evtetec.following.repository

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.PreferenceType
import com.evtetec.api.unison.raw.preference.PreferenceType.*
import com.evtetec.following.model.Follow

fun Preference.toFollow(): Follow {
    return Follow(id, type.toFollowType())
}

fun PreferenceType.toFollowType(): Follow.FollowType {
    // Both when expressions are exhaustive, so a new constant in either enum will not compile
    // until it is mapped here.
    return when (this) {
        CHARACTER -> Follow.FollowType.CHARACTER
        SERIES -> Follow.FollowType.SERIES
        CREATOR -> Follow.FollowType.CREATOR
        READING_LIST -> Follow.FollowType.READING_LIST
        INTEREST -> Follow.FollowType.INTEREST
        TOPIC -> Follow.FollowType.TOPIC
        LOCATION -> Follow.FollowType.LOCATION
        ELECTION -> Follow.FollowType.ELECTION
        LIVE_ACTIVITY -> Follow.FollowType.LIVE_ACTIVITY
        // A Followings response containing any of these types makes the whole remote getFollows
        // fail rather than skip the item.
        ISSUE,
        ARTICLE,
        LIVE_BLOG,
        PHOTO,
        VIDEO,
        GALLERY -> throw IllegalArgumentException("Unsupported type $this")
    }
}

fun Follow.toPreference(): Preference {
    return Preference(id, type.toPreferenceType())
}

fun Follow.FollowType.toPreferenceType(): PreferenceType {
    return when (this) {
        Follow.FollowType.CHARACTER -> CHARACTER
        Follow.FollowType.SERIES -> SERIES
        Follow.FollowType.CREATOR -> CREATOR
        Follow.FollowType.READING_LIST -> READING_LIST
        Follow.FollowType.INTEREST -> INTEREST
        Follow.FollowType.TOPIC -> TOPIC
        Follow.FollowType.LOCATION -> LOCATION
        Follow.FollowType.ELECTION -> ELECTION
        Follow.FollowType.LIVE_ACTIVITY -> LIVE_ACTIVITY
        // Remote add calls this eagerly, so an UNKNOWN follow makes add throw when called rather
        // than return a failing Completable.
        Follow.FollowType.UNKNOWN -> throw IllegalArgumentException("Unsupported type $this")
    }
}
