/*
 * Pairs an id with a FollowType; stringValue is what fromStringValue matches and what the remote
 * unfollow call sends, with UNKNOWN as the fallback.
 */
package com.evtetec.following.model

// A follow is a typed follow reference
data class Follow(
        val id: String,
        val type: FollowType
) {
    enum class FollowType(val stringValue: String) {
        CHARACTER("character"),
        SERIES("series"),
        CREATOR("creator"),
        READING_LIST("readingList"),
        INTEREST("interest"),
        TOPIC("topic"),
        LOCATION("location"),
        ELECTION("election"),
        LIVE_ACTIVITY("live-activity"),
        UNKNOWN("");

    }
}
