/*
 * Shows the overflow menu as a modal bottom sheet whose visibility comes from the view model's
 * view state rather than from a local flag. While open, the sheet renders a title control, a close
 * control and the given controls against the latest view state. Taps first animate the sheet shut
 * and only then forward their action to the view model. After a sheet that was shown becomes
 * hidden, the caller's onDismiss runs through a launched effect.
 */
package com.evtetec.media.ui.feature.overflowmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.OverflowControl
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun OverflowMenu(
    playerViewModel: FeatureViewModel,
    controlsList: ImmutableList<OverflowControl>,
    titleControl: Control,
    onDismiss: () -> Unit = {},
) {
    // Records that the sheet was composed while open, so the closed branch can tell a real close
    // from the initial hidden state.
    val useEffectHandled = remember { mutableStateOf(false) }
    // Remembered so the mapped flow is not rebuilt and re-collected on each recomposition;
    // distinctUntilChanged keeps unrelated view state changes from recomposing at this level.
    val collectorFlow: Flow<Boolean> = remember {
        playerViewModel.viewStateFlow
            .map { it.overflowControlState().menuIsVisible }
            .distinctUntilChanged()
    }
    // Starts as false, so the menu stays hidden until the flow emits true.
    val open by collectorFlow.collectAsState(false)
    if (open) {

        // Skipping the partially expanded state makes the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        val scope = rememberCoroutineScope()
        // A swipe down or a tap outside does not hide the sheet locally; it asks the view model to
        // close, and the sheet leaves composition once menuIsVisible turns false.
        ModalBottomSheet(
            onDismissRequest = { dismissMenu(playerViewModel) },
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState,
            shape = PlayerSkinThemeAccessor.shapes.large,
            containerColor = PlayerSkinThemeAccessor.overflowColorScheme.container,
            dragHandle = {},
        ) {
            val viewState by playerViewModel.viewStateFlow.collectAsState()
            // invokeOnCompletion runs after the hide animation finishes or is cancelled, then
            // sends the item's action followed by the menu-close event, in that order.
            val onAction: (Action2) -> Unit = { action ->
                scope
                    .launch {
                        sheetState.hide()
                    }
                    .invokeOnCompletion {
                        playerViewModel.sendEvent(action)
                        playerViewModel.sendEvent(MenuCloseAction)
                    }
            }
            // Used for the close control: it hides the sheet and then sends only the given action,
            // without the extra menu-close event.
            val onPlayerAction: (Action2) -> Unit = { playerAction ->
                scope
                    .launch {
                        sheetState.hide()
                    }
                    .invokeOnCompletion {
                        playerViewModel.sendEvent(playerAction)
                    }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(OverflowMenuDimens.startPadding),
                        top = dimensionResource(OverflowMenuDimens.verticalPadding),
                        end = dimensionResource(OverflowMenuDimens.endPadding),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all the width left over, which pushes the close
                // control to the end of the row.
                titleControl.Render(
                    viewState,
                    onAction,
                    Modifier
                        .align(alignment = Alignment.Top)
                        .weight(1f)
                )
                OverflowMenuDefinitions.closeMenuControl.Render(
                    viewState,
                    onPlayerAction,
                    modifier = Modifier,
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(OverflowMenuDimens.dividerTop),
                        bottom = dimensionResource(OverflowMenuDimens.dividerBottom),
                    ),
                color = PlayerSkinThemeAccessor.overflowColorScheme.divider
            )
            // Every item shares onAction, so choosing any of them closes the menu after its action
            // is sent.
            controlsList.forEach { control ->
                control.Render(viewState, onAction, Modifier.align(Alignment.Start))

            }
        }
        // Set during composition on each pass while the menu is open.
        useEffectHandled.value = true
    } else {
        // Notify the caller once after a shown menu has been closed.
        if (useEffectHandled.value) {
            // The constant key runs the effect only once while this branch stays in composition.
            LaunchedEffect(true) {
                onDismiss()
            }
            // Cleared so that a later open-and-close cycle can notify the caller again.
            useEffectHandled.value = false
        }

    }
}

/**
 * The sheet disappears only when the view state later reports the menu as hidden.
 */
private fun dismissMenu(
    playerViewModel: FeatureViewModel,
) {
    val action = MenuCloseAction
    playerViewModel.sendEvent(action)
}
