/*
 * Builds the launch intent for the fullscreen player activity, storing the video id under the key
 * ActivityArguments reads back and the player-sync flag under its own key.
 */
package com.evtetec.abcnews.fullscreenplayer

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens [FullscreenPlayerActivity] for the given video.
 */
object PlayerIntentFactory {

    fun createIntent(context: Context, videoId: String, enablePlayerSync:Boolean): Intent =
            Intent(context, FullscreenPlayerActivity::class.java).apply {
                // If the activity already exists in the task, the activities above it are cleared
                // instead of another copy being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                putExtra(
                    "ARGUMENT_VIDEO_ID_FULLSCREEN", videoId)
                putExtra(
                    "ARGUMENT_ENABLE_PLAYER_SYNC", enablePlayerSync)
            }
}
