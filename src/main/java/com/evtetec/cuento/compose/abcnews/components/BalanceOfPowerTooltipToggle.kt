package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evtetec.model.abcnews.elections.ElectionComponent
import com.evtetec.prism.card.CardAction

/**
 * Class to bind a particular [ElectionComponent] UI to perform a tooltip toggle action.
 */
internal class BalanceOfPowerTooltipToggle(
    private val handleAction: (action: CardAction.ActionEvent) -> Unit,
    private val component: ElectionComponent,
    private val isTooltipVisible: MutableState<Boolean>,
) {
    /**
     * Toggle the tooltip visibility state and forward that action as a [CardAction.ActionEvent] via the [handleAction]
     * callback.
     */
    fun onClick() {
        // Flip before building the event so its text reports the new state: a now-visible tooltip
        // sends "tooltip open".
        isTooltipVisible.value = !isTooltipVisible.value

        val action = if (isTooltipVisible.value) "tooltip open" else "tooltip close"
        // The uri is Uri.EMPTY run through electionWidgetUri with this component's widget id.
        handleAction(
            CardAction.ActionEvent(
                text = action,
                uri = Uri.EMPTY.electionWidgetUri(component.widgetId),
            ),
        )
    }
}
