package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evtetec.model.abcnews.elections.ElectionComponent
import com.evtetec.prism.card.CardAction

/**
 * Class to bind a particular [ElectionComponent] UI to perform a tooltip close action.
 */
internal class BalanceOfPowerTooltipClose(
    private val handleAction: (action: CardAction.ActionEvent) -> Unit,
    private val component: ElectionComponent,
    private val isTooltipVisible: MutableState<Boolean>,
    private val barClickEnabled: MutableState<Boolean>,
) {
    /**
     * Hide the tooltip, disable bar clicks, and forward that action as a [CardAction.ActionEvent]
     * via the [handleAction] callback.
     */
    fun onClick() {
        // Runs unconditionally, so a close event is sent even when the tooltip was already hidden.
        isTooltipVisible.value = false
        // Nothing in this class turns bar clicks back on.
        barClickEnabled.value = false
        handleAction(
            CardAction.ActionEvent(
                text = "tooltip close",
                uri = Uri.EMPTY.electionWidgetUri(component.widgetId),
            ),
        )
    }
}
