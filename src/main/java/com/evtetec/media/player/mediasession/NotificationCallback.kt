package com.evtetec.media.player.mediasession

import android.app.Notification

/**
 * Lets the notification manager promote or demote the service that hosts it.
 */
interface NotificationCallback {
    fun update(isPlaying: Boolean, notification: Notification, notificationId: Int)
    fun clear()
}
