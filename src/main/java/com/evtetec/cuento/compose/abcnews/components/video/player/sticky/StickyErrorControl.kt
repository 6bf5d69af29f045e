package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.media.ui.buildingblocks.actions.Action
import com.evtetec.media.ui.buildingblocks.actions.ClickAction
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.PlayerError
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

object StickyErrorControl : Control {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action) -> Unit,
        modifier: Modifier
    ) {
        val errorControlState = playerViewState.errorControl
        // With no error control state, nothing is drawn and the skin is never looked up.
        if (errorControlState != null) {
            // The cast throws ClassCastException if the provided skin is not a
            // StickyErrorControlSkin. ErrorControlTheme.createSkin returns that type.
            val errorControlSkin = ErrorControlTheme.provideSkin() as StickyErrorControlSkin
            val isLandscape = isLandscape()
            // Uses screenHeightDp in landscape and screenWidthDp in portrait, so the value follows
            // the screen's shorter side in either orientation.
            val screenHeight =
                if (isLandscape) LocalConfiguration.current.screenHeightDp else LocalConfiguration.current.screenWidthDp
            // Example: a 360dp side gives 360 * 0.258 = 92.88dp. This is used as minWidth, not as
            // a height.
            val playerHeightOnScreenDp = screenHeight * 0.258f
            PlayerError(
                header = stringResource(StringResources.errorHeader),
                message = stringResource(StringResources.errorMessage),
                null,
                buttonText = stringResource(StringResources.errorButtonText),
                onButtonClick = { onControlClick(ClickAction) },
                modifier = modifier.background(errorControlSkin.backgroundColor),
                icon = errorControlSkin.buttonIcon,
                headerColor = errorControlSkin.headerColor,
                headerStyle = errorControlSkin.headerStyle,
                messageColor = errorControlSkin.messageColor,
                messageStyle = errorControlSkin.messageStyle,
                textMarginTop = errorControlSkin.textMarginTop,
                buttonBackground = errorControlSkin.buttonBackgroundColor,
                buttonShape = errorControlSkin.buttonShape,
                buttonTextColor = errorControlSkin.buttonTextColor,
                buttonTextStyle = errorControlSkin.buttonTextStyle,
                buttonMarginTop = errorControlSkin.buttonMarginTop,
                buttonHeight = errorControlSkin.buttonHeight,
                buttonTextIconSpace = errorControlSkin.buttonIconSpace,
                shouldEllipsize = errorControlSkin.shouldEllipsize,
                messageMaxLines = errorControlSkin.messageMaxLines,
                buttonMarginBottom = errorControlSkin.buttonMarginBottom,
                minWidth = playerHeightOnScreenDp.dp
            )
        }
    }
}
