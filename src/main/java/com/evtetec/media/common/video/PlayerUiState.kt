/*
 * Fixed set of display states that a player view can be in.
 */
package com.evtetec.media.common.video

sealed class PlayerUiState {

    object HiddenState : PlayerUiState()

    object LoadingState : PlayerUiState()

    object PlayingState : PlayerUiState()

    object ErrorState : PlayerUiState()
}
