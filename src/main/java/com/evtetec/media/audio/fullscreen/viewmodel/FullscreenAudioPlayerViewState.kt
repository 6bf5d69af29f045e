/*
 * Holds the two parts of the fullscreen audio screen state, player status and metadata status.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.media.common.player.PlayerState
import com.evtetec.mvi.MviViewState

data class FullscreenAudioPlayerViewState(
	val playerStatus : PlayerState,
	val contentMetadataStatus: ContentMetadataStatus
) : MviViewState
