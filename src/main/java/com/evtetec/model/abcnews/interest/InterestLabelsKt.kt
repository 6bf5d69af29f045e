package com.evtetec.model.abcnews.interest

/**
 * Returns followText when following is true and unfollowText otherwise.
 */
fun FollowLabels.pickLabel(following: Boolean): String {
    return if (following) {
        followText
    } else {
        unfollowText
    }
}
