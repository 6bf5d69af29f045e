package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

// Title, optional headline content and, when the stacked card style allows it for the tags, the footer
@Composable
public fun StackedCardHeadlineContent(
  title: String,
  titleStyle: CuentoTextStyle,
  colorValue: Color,
  headlineContent: @Composable () -> Unit = {},
  footerContent: @Composable () -> Unit,
  verticalPadding: Dp,
  horizontalPadding: Dp,
  tags: kotlinx.collections.immutable.ImmutableList<String>,
): Unit {
  // The predicate comes from the stacked card style of the theme active when this composes.
  val stackedCardStyle = AbcNewsThemeAccessor.style.stackedCardStyle
  Column(
    modifier = Modifier.padding(vertical = verticalPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    cuentoStringText(
      modifier = Modifier
        .padding(horizontal = horizontalPadding)
        .testTag("stackedCardTitle"),
      text = title,
      style = titleStyle,
      color = colorValue,
    )
    // Headline content sits between the title and the footer and gets no horizontal padding here,
    // unlike the title.
    headlineContent()

    // The predicate runs when this content enters composition, and its result is kept across
    // recompositions until the tags or the stacked card style change.
    val showMetadata = remember(tags, stackedCardStyle) {
      stackedCardStyle.metadataVisibilityPredicate(tags)
    }

    if (showMetadata) {
      footerContent()
    }
  }
}
