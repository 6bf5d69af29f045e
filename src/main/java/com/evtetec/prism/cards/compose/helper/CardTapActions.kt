package com.evtetec.prism.cards.compose.helper

import android.net.Uri
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

/**
 * Default identity function for URI parameter transformation.
 */
val defaultUriMapper: (Uri) -> Uri = { it }

/**
 * Fires a tap action for an EnhancedCard with the given component data.
 *
 * This method extracts the appropriate data from the component and delegates
 * to [dispatchCardAction].
 *
 * @receiver The component data containing the card
 * @param actionHandler The handler to invoke with the component action
 * @param customParameters Optional URI transformer (defaults to identity function)
 */
fun ComponentData<Card2.CardVariant.EnhancedCard>.dispatchDefaultAction(
    actionHandler: (ComponentAction) -> Unit,
    customParameters: (Uri) -> Uri = defaultUriMapper
) {
    // Primary text and tap URI both come from the enhanced card detail; with the default mapper
    // the URI passes through unchanged.
    val enhancedCard = detail
    dispatchCardAction(
        primaryText = enhancedCard.primaryText,
        tapAction = enhancedCard.tapAction,
        actionHandler = actionHandler,
        customParameters = customParameters
    )
}
