/*
 * Renders a segmented-control ad card as a centered row of equal-width buttons, one per action,
 * inside a themed, padded and shadowed box. Render draws the control only when there are actions.
 * ToggleSwitchContainer holds the selected index in saveable state and passes it to ToggleSwitch,
 * which colors each segment and reports taps back. A tap updates the selection, then builds a URI
 * from the tapped action and sends it with the component data to the injected handler. Each
 * segment shows its title text if present, otherwise an icon resolved through the image provider.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.SegmentedControlStyleColorScheme
import com.evtetec.model.core.Actions2
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.getImage
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.GestureType
import com.evtetec.prism.compose.cards.CardStrings
import com.evtetec.prism.compose.cards.R

/**
 * Icon references are resolved to drawable ids through imageResourceIdProvider, and every
 * qualifying tap is forwarded to actionHandler as a ComponentAction.
 */
class SegmentedControlComponentBinder(
    private val imageResourceIdProvider: ImageProvider,
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.AdCard.SegmentedControl> {

    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.SegmentedControl>) {
        val actions = componentData.detail.actions
        // With an empty action list nothing is emitted, so neither the buttons nor the background
        // box appear.
        if (actions.isNotEmpty()) {
            ToggleSwitchContainer(componentData)
        }
    }

    @Composable
    private fun ButtonOverlayContent(action: Actions2, index: Int, selectedIndex: Int) {
        val colorScheme = CuentoComponentFeedThemeAccessor.colorScheme.segmentControl
        val style = CuentoComponentFeedThemeAccessor.style
        val title = action.tap?.title
        val iconUrl = action.icon

        // A title takes precedence over an icon, so an action with both shows only text. An action
        // with neither leaves its button empty.
        when {
            title != null -> {
                // The selected segment uses the primary selected foreground for its text. This
                // stays true even on a two-segment control whose background uses the secondary
                // color.
                val textColor = if (selectedIndex == index) {
                    colorScheme.selectedTogglePrimary.foreground
                } else {
                    colorScheme.unSelectedToggle.foreground
                }

                cuentoStringText(
                    Modifier.testTag("segmentedControlButtonText$index"),
                    title,
                    style.tabStyle.toggleTitleText,
                    textColor
                )
            }
            iconUrl != null -> {
                // If the provider cannot resolve the icon, the bookend_logo drawable is used so a
                // painter always gets a valid id.
                val drawableResId = imageResourceIdProvider.getImage(iconUrl) ?: R.drawable.bookend_logo
                Icon(
                    painter = painterResource(drawableResId),
                    contentDescription = stringResource(CardStrings.icon_content_description),
                    modifier = Modifier.testTag("segmentedControlButtonIcon$index")
                )
            }
        }
    }

    @Composable
    private fun ToggleSwitch(
        componentData: ComponentData<Card2.AdCard.SegmentedControl>,
        selectedIndex: Int,
        onTap: (Int) -> Unit
    ) {
        val actions = componentData.detail.actions
        val colorScheme = CuentoComponentFeedThemeAccessor.colorScheme.segmentControl

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Selection is tracked by position in the list, and that index also builds each test
            // tag. If the action list is reordered, the saved index points at a different action.
            actions.forEachIndexed { index, action ->
                val color = if (selectedIndex == index) {
                    // Only the selected segment goes through segmentColor. Every unselected
                    // segment gets the same unselected background.
                    segmentColor(index, actions.size, colorScheme)
                } else {
                    colorScheme.unSelectedToggle.background
                }

                // onTap runs only when the action's invocation equals the TAP gesture type. Other
                // buttons still render and are clickable, but clicking them changes no selection
                // and dispatches nothing. weight(1f) gives every segment an equal share of the
                // row.
                OutlinedButton(
                    onClick = { if (action.invocation == GestureType.TAP.type) { onTap(index) } },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("segmentedControlButton$index"),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color
                    ),
                    border = null
                ) {
                    ButtonOverlayContent(action, index, selectedIndex)
                }
            }
        }
    }

    @Composable
    private fun ToggleSwitchContainer(componentData: ComponentData<Card2.AdCard.SegmentedControl>) {
        val colorScheme = CuentoComponentFeedThemeAccessor.colorScheme.segmentControl
        val style = CuentoComponentFeedThemeAccessor.style.tabStyle

        Box(
            modifier = Modifier
                .background(colorScheme.toggleBackground)
                .padding(horizontal = style.toggleBoxPaddingHorizontal, vertical = style.toggleBoxPaddingVertical)
                .shadow(
                    elevation = 0.5.dp,
                    ambientColor = colorScheme.borderColor,
                    spotColor = colorScheme.borderColor,
                )
                .testTag("segmentedControlOuterBox"),
            contentAlignment = Alignment.TopStart
        ) {
            // rememberSaveable keeps the selection across recomposition and saved-state
            // restoration. The first segment counts as selected before any tap.
            val selectedIndexState = rememberSaveable { mutableIntStateOf(0) }

            // The selection is updated before the action is dispatched, so the UI reflects the tap
            // even while the handler runs.
            ToggleSwitch(componentData, selectedIndexState.intValue) { index ->
                selectedIndexState.intValue = index

                // The tap details are read from the same index that was just selected. tap is
                // nullable, so a null action string can reach Uri.parse.
                val action = componentData.detail.actions[index].tap

                val actionUri = Uri.parse(action?.action)

                actionHandler(ComponentAction(actionUri, componentData))
            }
        }
    }

    /**
     * With exactly two segments and a defined secondary color, the second segment uses the secondary color;
     * otherwise the primary color is used.
     */
    @Composable
    private fun segmentColor(
        index: Int,
        totalSize: Int,
        colorScheme: SegmentedControlStyleColorScheme,
    ): Color {

        val secondaryColor = colorScheme.selectedToggleSecondary

        // The secondary color applies only to a two-segment control whose secondary background is
        // set. For example, with 2 segments and a defined secondary, index 0 gets the primary
        // color and index 1 the secondary. With 3 segments, or with an Unspecified secondary,
        // every segment gets the primary color.
        return if (totalSize == 2 && secondaryColor.background != Color.Unspecified) {
            if (index == 0) colorScheme.selectedTogglePrimary.background else secondaryColor.background
        } else {
            colorScheme.selectedTogglePrimary.background
        }
    }
}
