/*
 * Draws the player error panel from the error state found in the view state, styled with the skin
 * from ErrorControlSkinProvider. A button click forwards the state's buttonAction to
 * onControlClick, so the caller decides which action runs.
 */
package com.evtetec.media.ui.feature.error.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.PlayerError
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.error.ErrorControlViewState

/**
 * Player error control. Renders the error state (title, message, code and action button)
 * when an [ErrorControlViewState] is present in the view state; otherwise renders nothing.
 */
object ErrorControl: Control {
    @Composable
        override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // let runs the body only when getErrorControl returns a state, so with null this
        // composable emits nothing. The as cast throws ClassCastException if the provided skin is
        // not an ErrorControlSkin.
        playerViewState.getErrorControl<ErrorControlViewState>()?.let { errorControlViewState ->
            val skin = ErrorControlSkinProvider.provideSkin() as ErrorControlSkin
            // backgroundColorAlpha is passed as 0f, the fully transparent end of the alpha range.
            // Texts come from the view state, and every other visual setting comes from the skin.
            PlayerError(
                title = errorControlViewState.title,
                message = errorControlViewState.message,
                code = errorControlViewState.code,
                buttonText = errorControlViewState.buttonText,
                onClick = { onControlClick(errorControlViewState.buttonAction) },
                modifier = modifier,
                backgroundColorAlpha = 0f,
                headerColor = skin.headerColor,
                headerStyle = skin.headerStyle,
                messageColor = skin.messageColor,
                messageStyle = skin.messageStyle,
                codeColor = skin.codeColor,
                codeStyle = skin.codeStyle,
                textMarginTop = skin.textMarginTop,
                buttonIcon = skin.buttonIcon,
                buttonBackgroundColor = skin.buttonBackgroundColor,
                buttonShape = skin.buttonShape,
                buttonTextColor = skin.buttonTextColor,
                buttonTextStyle = skin.buttonTextStyle,
                buttonMarginTop = skin.buttonMarginTop,
                buttonHeight = skin.buttonHeight,
                buttonIconSpace = skin.buttonIconSpace,
            )
        }
    }
}
