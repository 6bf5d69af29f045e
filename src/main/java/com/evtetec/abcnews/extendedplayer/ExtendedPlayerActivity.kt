/*
 * Hosts the extended player as a PlayerActivity and turns system input into events on its stream.
 * A released volume key becomes VolumeKeyPressed, with true for up and false for down. A finish
 * request becomes BackPressed instead of closing the activity directly.
 */
package com.evtetec.abcnews.extendedplayer

import android.view.KeyEvent
import com.evtetec.abcnews.extendedplayer.injection.ExtendedPlayerComponent
import com.evtetec.media.common.player.PlayerActivity
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.PipState
import com.evtetec.mvi.relay.VolumeKeyPressed

class ExtendedPlayerActivity : PlayerActivity<ExtendedPlayerComponent>() {

    override fun onDestroy() {
        castDisposable?.dispose()
        // Reports that no picture-in-picture window remains. This runs after the cast subscription
        // is released and before the base teardown.
        pictureInPictureSubject.onNext(PictureInPictureModeChanged(PipState.Closed.NoPip))
        super.onDestroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> postSystemEvent(VolumeKeyPressed(true))
            KeyEvent.KEYCODE_VOLUME_DOWN -> postSystemEvent(VolumeKeyPressed(false))
        }

        // Returns the base result for every key, so the default volume handling still runs after
        // the event is posted.
        return super.onKeyUp(keyCode, event)
    }

    /* Back navigation requested by the player UI is posted as a system event.
     */
    override fun finishScreen() {
        postSystemEvent(BackPressed)
    }
}
