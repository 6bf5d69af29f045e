package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/** Binds only [Card2.AdCard.PullQuote2] type cards. */
public class PullQuoteComponentBinder : CardRenderer.StandardCardRenderer<Card2.AdCard.PullQuote2> {
  @Composable
  override fun Bind(componentData: ComponentData<Card2.AdCard.PullQuote2>) {
    // Only the card's detail reaches the pull quote; the rest of the component data is not used
    // here.
    PullQuoteComponent.bindPullQuote(componentData.detail)
  }
}
