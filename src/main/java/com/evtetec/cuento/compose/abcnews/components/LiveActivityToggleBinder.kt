/*
 * Renders a titled switch row for a live-activity component card and turns each switch flip into a
 * follow or unfollow action for the injected handler. Render gives LiveActivityToggle a callback
 * bound to dispatchAction, which picks between the requested action and an alert card built from
 * stringHelper and uriFactory. The switch's checked and enabled values are read from the
 * component's personalization state on each composition, and describeState builds its spoken state
 * text.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.toMaterial3SwitchColors
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.elections.LiveActivityToggleComponent
import com.evtetec.prism.card.getFollowUri
import com.evtetec.prism.card.getUnfollowUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.UriProvider

@Stable
class LiveActivityToggleBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val notificationHelper: NotificationPermissions,
    private val uriFactory: UriProvider,
    private val stringHelper: StringHelper
) : CardRenderer.StandardCardRenderer<LiveActivityToggleComponent> {

    /**
     * When the card is already followed, the requested action is passed through whatever the
     * permission state is. So the alert card is only sent for a card that is not followed while
     * notifications are not allowed.
     */
    private fun dispatchAction(componentData: ComponentData<LiveActivityToggleComponent>, action: ComponentAction.Action) {
        // Turning the toggle on without notification permission dispatches the alert card instead
        if (notificationHelper.areNotificationsAllowed() || componentData.isFollowedCard()) {
            actionHandler(ComponentAction(action, componentData))
        } else {
            actionHandler(componentData.buildAlertCard(stringHelper, uriFactory))
        }
    }

    @Composable
    private fun LiveActivityToggle(componentData: ComponentData<LiveActivityToggleComponent>, toggleAction: (ComponentAction.Action) -> Unit) {
        // The switch shows this value from the data, not local state, so it only moves once the
        // follow state in componentData changes.
        val isFollowed = componentData.isFollowedCard()
        val accessor = AbcNewsThemeAccessor
        val style = accessor.style.subtitleStyle
        val switchColors = accessor.colorScheme.liveActivityToggle

        Row(modifier = Modifier
            .padding(style.padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            cuentoStringText(
                modifier = Modifier.weight(1f),
                text = componentData.detail.title,
                style = style.title
            )
            // A new checked value of true sends the follow URI and false sends the unfollow URI,
            // both through toggleAction.
            Switch(
                checked = isFollowed,
                onCheckedChange = { toggleAction.invoke(ComponentAction.Action(uri = if (it) getFollowUri() else getUnfollowUri())) },
                modifier = Modifier
                    .semantics {
                        stateDescription = describeState(componentData.detail.title, isFollowed)
                    }
                    .testTag("LIVE_ACTIVITY_TOGGLE"),
                // Disabled while the follow state is updating
                enabled = !isLiveActivityEnabled(componentData),
                colors = switchColors.switchColor.toMaterial3SwitchColors()
            )
        }
    }

    /**
     * Returns true only when FollowStateKey is present and its state is Updating. A missing key
     * gives false, and requireNotNull throws if the key is present but no state is found.
     */
    private fun isLiveActivityEnabled(componentData: ComponentData<LiveActivityToggleComponent>) =
        if (componentData.personalization.containsKey(FollowStateKey)) {
            requireNotNull(componentData.findPersonalizationState(FollowStateKey)) is StateKey.StateValue.Updating
        } else {
            false
        }

    /**
     * Picks the on or off string, then formats it with the title into the state description. For
     * example, title "Results" and true give liveActivityStateDescription filled with "Results"
     * and the liveActivityOn text.
     */
    private fun describeState(title: String, state: Boolean): String {
        val state = stringHelper.getString(
            if (state) {
                StringResources.liveActivityOn
            } else {
                StringResources.liveActivityOff
            }
        )
        return stringHelper.getString(StringResources.liveActivityStateDescription,
            title, state)
    }

    @Composable
    override fun Render(componentData: ComponentData<LiveActivityToggleComponent>) {
        // Creates a new lambda on each composition, so the action always carries the componentData
        // of the current render.
        LiveActivityToggle(componentData, { action -> dispatchAction(componentData, action) })
    }
}
