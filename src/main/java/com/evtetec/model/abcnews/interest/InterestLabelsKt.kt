package com.evtetec.model.abcnews.interest

/**
 * Returns followingLabel when following is true and unfollowingLabel otherwise.
 */
fun FollowLabels.pickLabel(following: Boolean): String {
    return if (following) {
        followingLabel
    } else {
        unfollowingLabel
    }
}
