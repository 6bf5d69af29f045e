package com.evtetec.abcnews.extendedplayer.view

import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.ControlsProvider

/**
 * Extra controls the extended player adds to the video player's overlay. The overlay already
 * builds exit, skip, share and the other shared controls itself, so none are added here.
 */
class ExtendedPlayerControlsProvider : ControlsProvider {
    override fun getControls(activeControls: ActiveVideoControlComposite): List<ControlEventSource> = listOf()
}
