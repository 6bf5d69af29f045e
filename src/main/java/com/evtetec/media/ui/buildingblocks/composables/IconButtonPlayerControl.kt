/*
 * Defines a Control that draws a PlayerIconButton only when its shouldShow predicate accepts the
 * current PlayerViewState. The button's look comes from a skin supplied by the skin provider, and
 * its label is a string resource. A click reports the control's fixed event through the callback
 * passed to Render. The isEnabled predicate, true by default, decides whether the button takes
 * clicks.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkin
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * A [Control] type that renders an [PlayerIconButton].
 */
data class IconButtonPlayerControl(
    @StringRes
    val description: Int,
    val skinProvider: PlayerSkinProvider<IconButtonPlayerControlSkin>,
    val event: Action2,
    val shouldShow: (state: PlayerViewState) -> Boolean,
    val isEnabled: (state: PlayerViewState) -> Boolean = { true }
) : Control {

    /**
     * Renders the control.
     *
     * @param playerViewState The current [PlayerViewState]
     * @param onControlClick For clicking this control
     * @param modifier The composable's modifier
     */
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (event: Action2) -> Unit,
        modifier: Modifier
    ) {
        // When the predicate returns false nothing is emitted, so the control takes no space in
        // its row and no skin is requested.
        val shouldShow = shouldShow(playerViewState)
        if (shouldShow) {
            val skin = skinProvider.provideSkin()
            // The test tag is the event's toString, so controls with equal events share a tag.
            // isEnabled is checked again for each state passed in.
            PlayerIconButton(
                iconPainter = painterResource(skin.icon),
                color = skin.color,
                contentDescription = stringResource(description),
                onClick = { onControlClick(event) },
                modifier = modifier.testTag(event.toString()),
                backgroundColor = skin.backgroundColor,
                shape = skin.backgroundShape,
                enabled = isEnabled(playerViewState),
                size = skin.size,
                iconSize = skin.iconSize
            )
        }
    }
}
