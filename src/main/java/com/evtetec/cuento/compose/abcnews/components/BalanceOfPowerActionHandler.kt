package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.model.abcnews.elections.ElectionComponent
import com.evtetec.prism.card.CardAction

/**
 * Class to bind a particular [ElectionComponent] UI to the forwarding of a [CardAction.ActionEvent].
 */
internal class BalanceOfPowerActionHandler(
    private val handleAction: (action: CardAction.ActionEvent) -> Unit,
    private val component: ElectionComponent,
) {
    /**
     * Forwards the action, with its uri turned into the election widget uri, to the [handleAction] callback.
     *
     * @param action Action event info.
     */
    fun handleAction(action: CardAction.ActionEvent) =
        handleAction.invoke(action.copy(uri = action.uri.electionWidgetUri(component.widgetId)))
}
