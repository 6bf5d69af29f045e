/*
 * Renders the sticky player's error panel when the player state carries an error-control entry,
 * and draws nothing otherwise. It reads the skin from ErrorControlTheme, sets a minimum width from
 * the screen configuration, and hands the visual settings to PlayerError with text from string
 * resources. The button forwards the state's buttonAction through onControlClick, so the caller
 * decides what the click does.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.PlayerError
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.error.ErrorControlViewState

object StickyErrorControl : Control {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // A null result means no error is active, and the composable then emits nothing.
        val errorControlState = playerViewState.getErrorControl<ErrorControlViewState>()
        if (errorControlState != null) {
            val errorControlSkin = ErrorControlTheme.provideSkin() as StickyErrorControlSkin
            val isLandscape = isLandscape()
            // Takes the height in landscape and the width in portrait, so the base is the same
            // physical screen side whichever way the device is turned.
            val screenHeight =
                if (isLandscape) LocalConfiguration.current.screenHeightDp else LocalConfiguration.current.screenWidthDp
            // Scales that side to 25.8%; for a 400dp side the panel gets a minimum width of
            // 103.2dp.
            val playerHeightOnScreenDp = screenHeight * 0.258f
            // The panel background comes from the modifier using the skin color (black by default)
            // while backgroundColorAlpha is 0f; the error code reuses the message color and style.
            PlayerError(
                title = stringResource(StringResources.errorHeader),
                message = stringResource(StringResources.errorMessage),
                null,
                buttonText = stringResource(StringResources.errorButtonText),
                onClick = { onControlClick(errorControlState.buttonAction) },
                modifier = modifier.background(errorControlSkin.backgroundColor)
                    .widthIn(min = playerHeightOnScreenDp.dp)
                    .padding(bottom = errorControlSkin.buttonMarginBottom),
                backgroundColorAlpha = 0f,
                buttonIcon = errorControlSkin.buttonIcon,
                headerColor = errorControlSkin.headerColor,
                headerStyle = errorControlSkin.headerStyle,
                messageColor = errorControlSkin.messageColor,
                messageStyle = errorControlSkin.messageStyle,
                codeColor = errorControlSkin.messageColor,
                codeStyle = errorControlSkin.messageStyle,
                textMarginTop = errorControlSkin.textMarginTop,
                buttonBackgroundColor = errorControlSkin.buttonBackgroundColor,
                buttonShape = errorControlSkin.buttonShape,
                buttonTextColor = errorControlSkin.buttonTextColor,
                buttonTextStyle = errorControlSkin.buttonTextStyle,
                buttonMarginTop = errorControlSkin.buttonMarginTop,
                buttonHeight = errorControlSkin.buttonHeight,
                buttonIconSpace = errorControlSkin.buttonIconSpace
            )
        }
    }
}
