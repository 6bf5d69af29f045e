package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer

/**
 * Binds and renders a [Card2.AdCard.DateBlock] card component.
 * 
 * The component is currently rendered as placeholder text filling the available width.
 *
 * @see StandardCardRenderer
 * @see Card2.AdCard.DateBlock
 */
class DateComponentBinder : StandardCardRenderer<Card2.AdCard.DateBlock> {
    /**
     * Renders the date component as a composable.
     *
     * @param componentData The date component data
     */
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.DateBlock>) {
        // Fills the parent's width and pins the text to the top-start corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The text is fixed; componentData is never read, so every date block looks the same.
            Text("Prism Card - Date")
        }
    }
}
