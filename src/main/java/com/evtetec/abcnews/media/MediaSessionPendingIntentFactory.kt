/*
 * Supplies the media notification's content intent by passing every argument unchanged to
 * FullscreenAudioIntents, so the result is whatever that helper builds.
 */
package com.evtetec.abcnews.media

import android.app.PendingIntent
import android.content.Context
import com.evtetec.media.audio.fullscreen.FullscreenAudioIntents
import com.evtetec.media.player.mediasession.ContentIntentProvider

class MediaSessionPendingIntentFactory(private val context: Context) : ContentIntentProvider {

    override fun createPendingIntent(
        mediaId: String,
        type: String,
        params: Map<String, Any>,
        notificationId: Int
    ): PendingIntent {
        return FullscreenAudioIntents.createPendingIntent(context, mediaId, type, params, notificationId)
    }
}
