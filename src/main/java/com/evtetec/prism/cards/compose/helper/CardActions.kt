/*
 * Forwards a regular card's primary text and tap action to dispatchCardAction, along with the
 * caller's action handler and a URI mapper that defaults to defaultUriMapper.
 */
package com.evtetec.prism.cards.compose.helper

import android.net.Uri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

/**
 * Binds card actions to the card.
 */
fun ComponentData<Card2.CardVariant.RegularCard>.bindCardActions(
    actionHandler: (ComponentAction) -> Unit,
    customParameters: (Uri) -> Uri = defaultUriMapper,
) {
    dispatchCardAction(
        primaryText = detail.primaryText,
        tapAction = detail.tapAction,
        actionHandler = actionHandler,
        customParameters = customParameters
    )
}
