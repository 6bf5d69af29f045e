/*
 * Declares a stable composable contract that renders ComponentData for any Card2 subtype.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

@Stable
interface ComponentToComposeRender {
    @Composable
    fun Render(componentData: ComponentData<out Card2>)
}
