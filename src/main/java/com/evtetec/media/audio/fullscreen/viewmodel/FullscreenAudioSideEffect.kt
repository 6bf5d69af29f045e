/*
 * Side effects the fullscreen audio view model can emit; NoOpEffect is the only one.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.mvi.SideEffect

sealed class FullscreenAudioSideEffect : SideEffect {

	object NoOpEffect : FullscreenAudioSideEffect()
}
