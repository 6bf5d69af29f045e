/*
 * Renders the overflow menu's icon button, which sends OverflowMenuAction when clicked. The button
 * appears only when the player shows controls, at least one control in controlsList would show,
 * and the overflow feature state is enabled.
 */
package com.evtetec.media.ui.feature.overflowmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowControl as ShowableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import kotlinx.collections.immutable.ImmutableList

data class OverflowControl(val controlsList: ImmutableList<ShowableControl>) :
    Control {

    /**
     * The visibility predicate here always returns true, so the checks in Render decide whether
     * the button shows.
     */
    private val controlDefinition = IconButtonPlayerControl(
        OverflowMenuStringIds.overflowDescriptionId,
        OverflowControlStyles.style, OverflowMenuAction, { state -> true })

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // Shown only when the player allows it and at least one child control is visible
        val showAny = playerViewState.player.showControls &&
                controlsList.any { it.shouldShow(playerViewState) }
        if (!showAny) return
        // The cast in overflowControlState needs an OverflowControlViewState stored under
        // overflowFeatureId before this renders.
        if (playerViewState.overflowControlState().isEnabled) {
            controlDefinition.Render(playerViewState, onControlClick, modifier)
        }
    }
}
