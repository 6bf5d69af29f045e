package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.common.analytics.PlaybackStartReason

/**
 * Data class representing the state of the sticky player
 */
data class StickyPlayerState(
    val isStickyActive: Boolean,
    val isForceClosed: Boolean = false,
    val startType: PlaybackStartReason? = null,
    val autoClosed: Boolean = false,
)
