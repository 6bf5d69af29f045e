/*
 * Emits NoOpEffect only for the Stopped result and null for every other result, whatever the
 * current or next view state.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class FullscreenAudioSideEffectFactory : SideEffectFactory<FullscreenAudioResult, FullscreenAudioPlayerViewState> {

	override fun createSideEffect(
		result: FullscreenAudioResult,
		currentViewState: FullscreenAudioPlayerViewState,
		nextViewState: FullscreenAudioPlayerViewState
	): SideEffect? = when (result) {
		FullscreenAudioResult.Stopped -> FullscreenAudioSideEffect.NoOpEffect
		else -> null
	}
}
