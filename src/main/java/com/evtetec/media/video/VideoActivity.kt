/*
 * Links a fragment built on MviFragment to two outside signals: activity results go into the MVI
 * flow as ActivityResult system events, and picture-in-picture changes go to the injected command
 * relay. Both send their event before calling super.
 */
package com.evtetec.media.video

import android.content.Intent
import com.evtetec.media.common.relay.PlayerCommand
import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.video.injection.VideoPlayerComponent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ActivityResult
import javax.inject.Inject

class VideoActivity : MviFragment<VideoPlayerComponent>() {

    /**
     * Injection must run before any picture-in-picture change arrives, or reading this lateinit
     * field throws.
     */
    @Inject lateinit var mediaPlayerCommandRelay: PlayerCommandRelay

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are reported under the request code they arrived with
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        // The suppression covers only this deprecated super call.
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        mediaPlayerCommandRelay.emitCommand(PlayerCommand.TogglePictureInPictureMode(isInPictureInPictureMode))
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }
}
