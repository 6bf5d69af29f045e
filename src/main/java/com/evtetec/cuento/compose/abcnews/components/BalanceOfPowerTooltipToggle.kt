package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent
import com.evtetec.prism.card.ComponentAction

/**
 * Class to bind a particular [BalanceOfPowerComponent] UI to perform a tooltip toggle action.
 */
internal class BalanceOfPowerTooltipToggle(
    private val handleAction: (action: ComponentAction.Action) -> Unit,
    private val component: BalanceOfPowerComponent,
    private val isTooltipVisible: MutableState<Boolean>,
) {
    /**
     * Toggle the tooltip visibility state and forward that action as a [ComponentAction.Action] via the [handleAction]
     * callback.
     */
    fun onClick() {
        // Flip before building the event so its text reports the new state: a now-visible tooltip
        // sends "tooltip open".
        isTooltipVisible.value = !isTooltipVisible.value

        val action = if (isTooltipVisible.value) "tooltip open" else "tooltip close"
        // The uri is Uri.EMPTY run through electionWidgetUri with this component's widget id.
        handleAction(
            ComponentAction.Action(
                title = action,
                uri = Uri.EMPTY.toString().electionWidgetUri(component.id),
            ),
        )
    }
}
