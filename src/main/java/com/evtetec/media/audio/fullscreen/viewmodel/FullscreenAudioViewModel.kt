/*
 * Wires the intent processor, reducer and side-effect factory into the shared MVI view model. Its
 * initial state has player status Stopped and metadata Loading, which is the same state
 * PlaybackStarting and MetadataLoading produce.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.media.audio.fullscreen.view.PlayerIntent
import com.evtetec.media.common.player.PlayerState
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

class FullscreenAudioViewModel(
	resultFactory: AudioIntentProcessor,
	viewStateFactory: FullscreenAudioViewStateFactory,
	sideEffectFactory: FullscreenAudioSideEffectFactory,
	exceptionHandler: (Throwable) -> Unit,
	breadCrumber: MviTracker
) : MviViewModel<PlayerIntent, FullscreenAudioResult, FullscreenAudioPlayerViewState>(
	resultFactory,
	viewStateFactory,
	FullscreenAudioPlayerViewState(PlayerState.Stopped, ContentMetadataStatus.Loading),
	sideEffectFactory,
	exceptionHandler,
	breadCrumber
)
