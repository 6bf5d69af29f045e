/*
 * Adapts the generated binding's static inflate call into a function object, so the view can
 * supply it as its bindingInflater and have inflation go through that function.
 */
package com.evtetec.media.audio.fullscreen.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.media.audio.fullscreen.databinding.ActivityFullscreenAudioPlayerBinding

internal object ActivityBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ActivityFullscreenAudioPlayerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = ActivityFullscreenAudioPlayerBinding.inflate(inflater, container, attachToParent)
}
