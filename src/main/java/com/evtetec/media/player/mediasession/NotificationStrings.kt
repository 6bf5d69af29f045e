package com.evtetec.media.player.mediasession

import com.evtetec.abcnews.R

/**
 * Strings of the media notification: its channel and the titles of the transport actions.
 */
object NotificationStrings {
    val channelId: Int = R.string.media_notification_channel_id
    val channelName: Int = R.string.media_notification_channel_name
    val channelDescription: Int = R.string.media_notification_channel_description
    val rewind: Int = R.string.media_notification_rewind
    val pause: Int = R.string.media_notification_pause
    val play: Int = R.string.media_notification_play
    val fastForward: Int = R.string.media_notification_fast_forward
}
