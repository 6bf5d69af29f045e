/*
 * Renders a dek block's text as a full-width Text whose color and text style come from the
 * component-feed theme accessor. The SUMMARY tag lets UI tests find that Text.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

public class DekComponentBinder : CardRenderer.StandardCardRenderer<Card2.AdCard.DekBlock> {
  @Composable
  override fun Render(
    componentData: ComponentData<Card2.AdCard.DekBlock>
  ) {
    // The text comes straight from componentData.detail with no trimming or fallback, so whatever
    // the block carries is shown as is.
    Text(
      text = componentData.detail.text,
      modifier = Modifier
        .fillMaxWidth()
        .testTag(TestTag.SUMMARY),
      color = CuentoComponentFeedThemeAccessor.colorScheme.dek.content,
      style = CuentoComponentFeedThemeAccessor.style.cardContentStyle.content.textStyle
    )
  }

  /**
   * Test lookups must match this tag value, so changing it changes what tests search for.
   */
  internal object TestTag {
    internal const val SUMMARY = "summary"
  }
}
