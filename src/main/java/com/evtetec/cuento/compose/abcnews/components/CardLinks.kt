package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

/**
 * Builds an action that opens [uri] for this component data.
 */
fun <T : Card2> ComponentData<T>.toCard(
    uri: Uri
): ComponentAction {
    // The action carries both the target URI and this component data.
    return ComponentAction(uri, this)
}
