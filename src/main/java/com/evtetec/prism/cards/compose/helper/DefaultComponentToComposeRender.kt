/*
 * Renders component data by passing it, with the injected ComponentCatalog, to BindComponentData;
 * the class is open so Render can be overridden.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.BindComponentData

open class DefaultComponentToComposeRender(
    private val componentCatalog: ComponentCatalog
) : ComponentToComposeRender {
    @Composable
    override fun Render(componentData: ComponentData<out Card2>) {
        // The unchecked cast turns ComponentData<out Card2> into ComponentData<Card2> to match the
        // parameter type BindComponentData takes.
        BindComponentData(componentCatalog, componentData as ComponentData<Card2>)
    }
}
