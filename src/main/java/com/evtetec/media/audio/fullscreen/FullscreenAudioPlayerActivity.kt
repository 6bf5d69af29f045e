/*
 * Hosts the fullscreen audio screen on an MviActivity built from FullscreenComponent.
 */
package com.evtetec.media.audio.fullscreen

import com.evtetec.media.audio.fullscreen.injection.FullscreenComponent
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.BackPressed

class FullscreenAudioPlayerActivity : MviActivity<FullscreenComponent>() {
    /**
     * The finish request becomes a BackPressed event, which FullscreenScreenModule maps to
     * PlayerIntent.Dismiss.
     */
    override fun finishScreen() {
        postSystemEvent(BackPressed)
    }
}
