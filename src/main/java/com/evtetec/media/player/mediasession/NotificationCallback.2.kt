package com.evtetec.media.player.mediasession

import android.app.Notification

/**
 * Callback interface for notification updates.
 */
interface NotificationCallback {
    /**
     * The ongoing flag and the id are passed with every update instead of being fixed once.
     */
    fun update(ongoing: Boolean, notification: Notification, notificationId: Int)
    fun clear()
}
