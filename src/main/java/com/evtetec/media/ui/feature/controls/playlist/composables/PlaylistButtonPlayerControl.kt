/*
 * Draws a playlist icon button. Its look comes from a skin provider, and the event function given
 * at construction turns its click into an action. Visibility is decided in two stages. First, the
 * player's status and control flag decide whether anything is composed at all. Then shouldShow
 * decides whether the button shows its icon or a transparent painter. Clicks go through
 * invokeEvent, which forwards only a non-null action.
 */
package com.evtetec.media.ui.feature.controls.playlist.composables

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.PlayerIconButton
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Renderable control that displays an icon button which sends the action returned by [event] when clicked.
 */
data class PlaylistButtonPlayerControl(
    @StringRes
    private val description: Int,
    private val skinProvider: PlaylistButtonPlayerControlSkinProvider,
    private val event: (currentState: PlayerViewState) -> Action2?,
    private val shouldShow: (currentState: PlayerViewState) -> Boolean,
    private val isEnabled: (currentState: PlayerViewState) -> Boolean = { true }
) : Control {
    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        // Nothing is drawn outside playing, paused, buffering, seeking or ended, while the
        // controls are hidden.
        if (playerViewState.isControlVisible()) {
            val shouldShow = shouldShow(playerViewState)
            // The cast throws if the provider returns a skin of any other type.
            val skin = skinProvider.provideSkin() as PlaylistButtonPlayerControlSkin
            // A hidden button is still composed with the skin's sizes and padding, but it uses a
            // transparent painter and tint.
            val painter = if (shouldShow) {
                painterResource(skin.icon)
            } else {
                ColorPainter(color = Color.Transparent)
            }
            val tint = if (shouldShow) skin.color else Color.Transparent
            val iconSize = skin.iconSize
            val shapeSize = skin.size
            // The description string is looked up only for a shown button; a hidden one gets null.
            val contentDescription = if (shouldShow) {
                stringResource(id = description)
            } else null
            // isEnabled is called only when shouldShow is true, so a hidden button always gets
            // enabled = false.
            val enabled = shouldShow && isEnabled(playerViewState)
            val padding = skin.padding

            // The click lambda uses the playerViewState captured during this composition, not the
            // state at the moment of the click.
            PlayerIconButton(
                onClick = {
                    invokeEvent(playerViewState, onControlClick)
                },
                modifier = modifier,
                iconPainter = painter,
                color = tint,
                size = shapeSize,
                iconSize = iconSize,
                contentDescription = contentDescription,
                enabled = enabled,
                padding = padding
            )

        }
    }

    // When event returns null for the given state, the click sends nothing.
    private fun invokeEvent(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit
    ) {
        event(playerViewState)?.let {
            onControlClick(it)
        }
    }

    private fun PlayerViewState.isControlVisible(): Boolean =
        (player.status == PlayerState.PLAYING ||
            player.status == PlayerState.PAUSED ||
            player.status == PlayerState.BUFFERING ||
            player.status == PlayerState.SEEKING ||
            player.status == PlayerState.ENDED) &&
            player.showControls
}
