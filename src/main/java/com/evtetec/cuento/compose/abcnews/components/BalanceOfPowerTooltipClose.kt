package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent
import com.evtetec.prism.card.ComponentAction

/**
 * Class to bind a particular [BalanceOfPowerComponent] UI to perform a tooltip close action.
 */
internal class BalanceOfPowerTooltipClose(
    private val handleAction: (action: ComponentAction.Action) -> Unit,
    private val component: BalanceOfPowerComponent,
    private val isTooltipVisible: MutableState<Boolean>,
    private val barClickEnabled: MutableState<Boolean>,
) {
    /**
     * Hide the tooltip, disable bar clicks, and forward that action as a [ComponentAction.Action]
     * via the [handleAction] callback.
     */
    fun onClick() {
        // Runs unconditionally, so a close event is sent even when the tooltip was already hidden.
        isTooltipVisible.value = false
        // Nothing in this class turns bar clicks back on.
        barClickEnabled.value = false
        handleAction(
            ComponentAction.Action(
                title = "tooltip close",
                uri = Uri.EMPTY.toString().electionWidgetUri(component.id),
            ),
        )
    }
}
