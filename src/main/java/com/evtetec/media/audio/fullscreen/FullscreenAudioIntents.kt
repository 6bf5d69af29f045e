package com.evtetec.media.audio.fullscreen

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.evtetec.extensions.toBundle

/**
 * Creator object that helps produce the necessary intent arguments to add to
 * the audio player.
 */
object FullscreenAudioIntents {

    /**
     * Produces an intent for launching the audio player with the configuration
     * needed.
     */
    @JvmStatic
    fun createIntent(context: Context, mediaId: String, mediaType: String, params: Map<String, Any>?): Intent {
        return Intent(context, FullscreenAudioPlayerActivity::class.java).apply {
            // These keys must match FullscreenScreenModule's getters, which throw when the id or
            // type extra is absent.
            putExtra("argument_media_id", mediaId)
            putExtra("argument_media_type", mediaType)
            putExtra("argument_media_params", params?.toBundle())
            // With SINGLE_TOP, a player already on top is reused instead of another being stacked.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    /**
     * Produces a pending intent for launching the audio player with the
     * configuration needed.
     */
    @JvmStatic
    fun createPendingIntent(
        context: Context,
        mediaId: String,
        mediaType: String,
        params: Map<String, Any>,
        notificationId: Int
    ): PendingIntent {
        // Values become strings so the bundle reads back as a string map; for example, 3 becomes
        // "3".
        val args = params.mapValues { it.value.toString() }
        // notificationId is the request code, so each notification keeps its own PendingIntent,
        // and UPDATE_CURRENT replaces the extras of a matching one.
        return PendingIntent.getActivity(
            context,
            notificationId,
            createIntent(context, mediaId, mediaType, args),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
