/*
 * Receives each posted notification with a playing flag, or a request to clear.
 */
package com.evtetec.media.player.mediasession

import android.app.Notification

interface NotificationCallback {
    fun update(isPlaying: Boolean, notification: Notification, notificationId: Int)
    fun clear()
}
