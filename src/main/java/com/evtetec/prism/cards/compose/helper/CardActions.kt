package com.evtetec.prism.cards.compose.helper

import android.net.Uri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Binds card actions to the card.
 */
fun ComponentData<ComponentDetail.Card.Regular>.bindCardActions(
    actionHandler: (ComponentAction) -> Unit,
    customParameters: (Uri) -> Uri = CardTapActions.defaultUriMapper,
) {
    // The card itself is passed as the source, with its own primary text and tap action. Tap URIs
    // go through customParameters, which defaults to CardTapActions.defaultUriMapper.
    CardActionDispatcher.dispatchCardAction(
        source = this,
        primaryText = detail.primaryText,
        tapAction = detail.tapAction,
        actionHandler = actionHandler,
        customParameters = customParameters
    )
}
