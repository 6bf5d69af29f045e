/*
 * Builds the header and inline action button of an immersive card. ImmersiveHeadline chooses
 * between a remote logo image and styled title text, depending on whether the logo URL has any
 * non-blank characters. InlineButton draws a themed button. On click, it turns the InlineAction's
 * title and action string into a ComponentAction that carries the card data, then passes it to the
 * caller's handler.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentColorScheme
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.components.InlineActionButton
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

/**
 * Top level function containing top-level components such as the title logo and the image title if the title logo is blank.
 */
@Composable
internal fun ImmersiveHeadline(
  titleLogoUrl: String,
  headlineText: String,
  immersiveComponentStyle: ImmersiveComponentStyle,
  immersiveCardColorScheme: ImmersiveComponentColorScheme,
) =
  if (titleLogoUrl.isNotBlank()) {
    // A URL made only of spaces counts as blank, so a value like " " falls through to the text
    // title instead.
    ImageTitleLogo(titleLogoUrl)
  } else {
    // End padding comes from the style's subscriberExclusiveMargin rather than a fixed dp value.
    TitleText(
      text = headlineText,
      textStyle = immersiveComponentStyle.title,
      endPadding = immersiveComponentStyle.subscriberExclusiveMargin,
      immersiveCardColorScheme = immersiveCardColorScheme,
    )
  }

/**
 * Displays the image title logo.
 */
@Composable
internal fun ImageTitleLogo(url: String, modifier: Modifier = Modifier) {
  // Insets the logo by 20dp on each side and 12dp below. The test tag marks the row for UI tests.
  Row(
    modifier = modifier
      .padding(
        start = 20.dp,
        end = 20.dp,
        bottom = 12.dp,
      )
      .testTag("immersiveCardTitleLogo"),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The image is fixed at 60dp tall, and Crop scaling trims any overflow instead of letterboxing
    // the logo.
    CuentoImage(
      url = url,
      modifier = modifier.height(60.dp),
      options = ImageOptions(
        contentScale = ContentScale.Crop
      )
    )
  }
}

/**
 * Displays the inline action button of an immersive card.
 */
@Composable
internal fun InlineButton(
  inlineAction: InlineAction?,
  cardData: ComponentData<*>,
  actionHandler: (action: ComponentAction) -> Unit,
) {
  // Button colors come from the immersive scheme's transitionButton entry rather than the default
  // button palette.
  val buttonColors = CuentoComponentFeedThemeAccessor.colorScheme.immersive.transitionButton
  val modifier = Modifier.testTag("immersiveCardInlineButton")
  InlineActionButton(
    inlineAction = inlineAction,
    modifier = modifier,
    style = buttonColors,
  ) {
    // A new ComponentAction is built on each click, not once per composition.
    dispatchInlineButtonAction(actionHandler, inlineAction, cardData)
  }
}

/**
 * Title and action are read through safe calls on the nullable InlineAction. The resulting
 * ComponentAction goes to actionHandler via let, so this returns whatever the handler returns.
 */
private fun dispatchInlineButtonAction(
  actionHandler: (action: ComponentAction) -> Unit,
  inlineAction: InlineAction?,
  cardData: ComponentData<*>,
) =
  ComponentAction(
    action =
    ComponentAction.Action(
      title = inlineAction?.title,
      uri = Uri.parse(inlineAction?.action),
    ),
    componentData = cardData,
  )
    .let(actionHandler)
