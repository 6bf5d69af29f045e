/*
 * Routes MVI side effects: FullscreenAudioSideEffect.NoOpEffect calls finish on the injected
 * ActivityHelper.
 */
package com.evtetec.media.audio.fullscreen.router

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioSideEffect
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler

class SideEffectRouter(private val activityHelper: ActivityHelper) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        // Any other side effect matches no branch and is silently ignored.
        when (sideEffect) {
            FullscreenAudioSideEffect.NoOpEffect -> activityHelper.finish()
        }
    }
}
