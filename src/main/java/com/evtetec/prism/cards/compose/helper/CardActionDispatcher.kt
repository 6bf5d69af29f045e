package com.evtetec.prism.cards.compose.helper

import android.net.Uri
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentAction.Action
import com.evtetec.prism.card.ComponentData

/**
 * Dispatches a card action with the given parameters.
 *
 * @receiver The component data containing the card
 * @param primaryText The primary text for the action
 * @param tapAction The URI to navigate to on tap
 * @param actionHandler The handler to invoke with the component action
 * @param customParameters URI transformer applied to [tapAction]
 */
fun <CardDetails : Card2.CardVariant> ComponentData<CardDetails>.dispatchCardAction(
    primaryText: String,
    tapAction: Uri,
    actionHandler: (ComponentAction) -> Unit,
    customParameters: (Uri) -> Uri,
) {
    // customParameters runs on each dispatch, and the handler receives the whole component data
    // along with the transformed URI, not only the card detail.
    actionHandler(
        ComponentAction(
            action = Action(
                primaryText,
                customParameters(tapAction),
            ),
            componentData = this
        ),
    )
}
