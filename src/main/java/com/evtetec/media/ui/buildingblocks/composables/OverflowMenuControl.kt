/*
 * Renders an overflow menu entry only when the show predicate accepts the current PlayerViewState.
 * It then resolves its skin and draws a MenuButton. A click sends the fixed action if one was
 * given, otherwise one built from the state. Callers must supply action or actionBuilder: with
 * neither, the default builder throws IllegalStateException on click.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

open class OverflowMenuControl(
    private val skinProvider: OverflowMenuControlSkinProvider,
    @StringRes private val iconDescription: Int,
    @StringRes private val controlName: Int,
    private val action: Action2? = null,
    private val actionBuilder: (PlayerViewState) -> Action2 = { error("Not implemented") },
    private val show: (PlayerViewState) -> Boolean
) : OverflowControl {
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        if (shouldShow(playerViewState = playerViewState)) {
            // The cast requires the provider's skin to be an OverflowMenuControlSkin; any other
            // PlayerSkin throws ClassCastException here.
            val skin = skinProvider
                .provideSkin() as OverflowMenuControlSkin
            // Keying on the callback, this control and the state rebuilds the lambda whenever any
            // of them changes, so a click never uses an older state.
            val onClick = remember(
                onControlClick,
                this,
                playerViewState
            ) {
                {
                    // actionBuilder runs only at click time, never during composition.
                    onControlClick(action ?: actionBuilder(playerViewState))
                }
            }
            MenuButton(
                icon = skin.icon,
                onClick = onClick,
                text = controlName,
                iconDescription = iconDescription,
                iconTint = skin.iconTint,
                textColor = skin.textColor,
                textStyle = skin.textStyle,
                height = skin.height,
                modifier = modifier
            )
        }
    }

    @Composable
    override fun shouldShow(playerViewState: PlayerViewState) = show(playerViewState)
}
