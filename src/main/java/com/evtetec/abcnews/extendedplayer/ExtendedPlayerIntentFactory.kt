/*
 * Builds the Intent that opens ExtendedPlayerActivity, storing each argument as an extra under a
 * fixed string key.
 */
package com.evtetec.abcnews.extendedplayer

import android.content.Context
import android.content.Intent
import com.evtetec.media.common.analytics.PlaybackStartReason

object ExtendedPlayerIntentFactory {
    @JvmStatic
    fun createIntent(context: Context,
                     videoId: String,
                     startType: PlaybackStartReason,
                     playlistId: String?,
                     containerId: String?,
                     containerByline: String?,
                     enablePlayerSync: Boolean,
                     articleEnteringFullscreen: Boolean,
                     playerLocation: String): Intent {
        return Intent(context, ExtendedPlayerActivity::class.java).also {
            // If the activity already runs in the task, the activities above it are cleared
            // instead of a second copy being stacked on top.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.putExtra("ARGUMENT_VIDEO_ID", videoId)
            // The enum is stored as its name string, not as the enum value.
            it.putExtra("ARGUMENT_START_TYPE", startType.name)
            // The nullable ids and byline are put even when null, so their keys are always present
            // in the extras.
            it.putExtra("ARGUMENT_PLAYLIST_ID", playlistId)
            it.putExtra("ARGUMENT_CONTAINER_ID", containerId)
            it.putExtra("ARGUMENT_CONTAINER_BYLINE", containerByline)
            it.putExtra("ARGUMENT_ENABLE_PLAYER_SYNC", enablePlayerSync)
            it.putExtra("ARGUMENT_ARTICLE_ENTERING_FULLSCREEN", articleEnteringFullscreen)
            // playerLocation is stored under the ARGUMENT_PLAY_FROM_INLINE key, not under a key
            // named after the location.
            it.putExtra("ARGUMENT_PLAY_FROM_INLINE", playerLocation)
        }
    }
}
