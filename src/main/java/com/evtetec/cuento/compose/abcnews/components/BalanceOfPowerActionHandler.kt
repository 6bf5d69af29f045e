package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent
import com.evtetec.prism.card.ComponentAction

/**
 * Class to bind a particular [BalanceOfPowerComponent] UI to the forwarding of a [ComponentAction.Action].
 */
internal class BalanceOfPowerActionHandler(
    private val handleAction: (action: ComponentAction.Action) -> Unit,
    private val component: BalanceOfPowerComponent,
) {
    /**
     * Forwards the action, with its uri turned into the election widget uri, to the [handleAction] callback.
     *
     * @param action Action event info.
     */
    fun handleAction(action: ComponentAction.Action) =
        handleAction.invoke(action.copy(uri = action.uri.toString().electionWidgetUri(component.id)))
}
