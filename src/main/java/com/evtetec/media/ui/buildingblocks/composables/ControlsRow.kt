/*
 * Draws player controls side by side in a vertically centred row. Each Control renders itself from
 * the shared PlayerViewState, and every click's Action2 goes to the single onControlClick
 * callback.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ControlsRow(
    state: PlayerViewState,
    controls: ImmutableList<Control>,
    onControlClick: (event: Action2) -> Unit,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceEvenly
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Controls appear in list order, and an empty list gives an empty Row. Each control gets a
        // fresh Modifier, so the caller's modifier styles only the Row.
        for (control in controls) {
            control.Render(state, onControlClick, Modifier)
        }
    }
}
