package com.evtetec.model.abcnews.interest

/**
 * The two labels of a follow toggle: [followText] while following, [unfollowText] otherwise.
 */
data class FollowLabels(val followText: String, val unfollowText: String)
