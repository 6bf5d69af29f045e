package com.evtetec.media.player.mediasession

import com.evtetec.abcnews.R

/**
 * Drawables of the media notification: its small icon and the transport actions.
 */
object NotificationIcons {
    val smallIcon: Int = R.drawable.media_notification_small_icon
    val rewind: Int = R.drawable.media_notification_rewind
    val pause: Int = R.drawable.media_notification_pause
    val play: Int = R.drawable.media_notification_play
    val fastForward: Int = R.drawable.media_notification_fast_forward
}
