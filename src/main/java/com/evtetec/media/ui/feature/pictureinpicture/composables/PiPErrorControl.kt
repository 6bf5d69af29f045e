/*
 * Draws the player's error while in Picture-in-Picture. When the view state has an error control
 * state, it shows either the compact PlayerErrorPiP title styled by the skin provider or the
 * wrapped control, depending on the showingMessage flag. With no error state it draws nothing.
 */
package com.evtetec.media.ui.feature.pictureinpicture.composables

import com.evtetec.media.ui.feature.error.ErrorControlViewState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.error.composables.ErrorControl

/**
 * Error control used when in Picture in Picture mode.
 * Shows a condensed message while [showingMessage] is true,
 * otherwise renders the wrapped error control.
 */
internal data class PiPErrorControl(private val errorControl: Control = ErrorControl) : Control {

    /**
     * A Compose state declared in the class body, so it is left out of the data class's equals,
     * hashCode and copy. Setting it recomposes readers.
     */
    val showingMessage = mutableStateOf(false)

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // If there is no error state, Render returns here and draws nothing.
        val errorState = playerViewState.getErrorControl<ErrorControlViewState>() ?: return
        // The cast throws if the skin found under the key is another PlayerSkin type.
        val skin = PiPErrorControlSkinProvider.provideSkin() as PiPErrorControlSkin

        // Reading value here subscribes this composition, so toggling the flag switches between
        // the two branches.
        if (showingMessage.value) {
            PlayerErrorPiP(
                title = errorState.message,
                modifier = modifier,
                maxWidth = skin.maxWidth,
                textColor = skin.headerColor,
                style = skin.headerStyle,
                backgroundColor = skin.backgroundColor
            )
        } else {
            // The default wrapped control is ErrorControl.
            errorControl.Render(playerViewState, onControlClick, modifier)
        }
    }
}
