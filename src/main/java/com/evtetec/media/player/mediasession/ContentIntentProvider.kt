/*
 * Builds the pending intent that fires when the media notification is tapped.
 */
package com.evtetec.media.player.mediasession

import android.app.PendingIntent

interface ContentIntentProvider {
    fun createPendingIntent(mediaId: String, type: String, params: Map<String, Any>, notificationId: Int): PendingIntent
}
