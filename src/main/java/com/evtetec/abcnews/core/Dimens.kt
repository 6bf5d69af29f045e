package com.evtetec.abcnews.core

/**
 * Dimension resource ids of the app's feeds.
 */
object Dimens {
    /** Inset on both sides of a blog's feed. */
    val feedSidePadding = R.dimen.feed_side_padding
}
