/*
 * Renders Placeholder2 card variants as a full-width Material3 Card. Its content is a lambda held
 * by PlaceholderCardSingletons, so the card body does not depend on componentData.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

internal class PlaceholderComponentBinder :
  CardRenderer.StandardCardRenderer<Card2.CardVariant.Placeholder2> {

  /**
   * The content lambda is a stored object, so the same instance is passed on every recomposition.
   */
  @Composable
  override fun Render(componentData: ComponentData<Card2.CardVariant.Placeholder2>) {
    Card(
      modifier = Modifier.fillMaxWidth(),
      content = PlaceholderCardSingletons.placeholderLambda,
    )
  }
}
