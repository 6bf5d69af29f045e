/*
 * Adapts enhanced-card component data to the standard renderer interface. Each Render call is
 * forwarded, together with the constructor's action handler, to EnhancedInlineComponentBinder2.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/** Binds only Enhanced Card type cards. */
public class EnhancedInlineComponentBinder(private val actionHandler: (action: ComponentAction) -> Unit) :
  CardRenderer.StandardCardRenderer<Card2.CardVariant.EnhancedCard> {

  @Composable
  override fun Render(componentData: ComponentData<Card2.CardVariant.EnhancedCard>) {
    // All layout and action dispatch for the card happen in the delegate.
    EnhancedInlineComponentBinder2.bindComponent(componentData, actionHandler)
  }
}
