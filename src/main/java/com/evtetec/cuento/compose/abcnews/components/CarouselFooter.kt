package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoClickableText
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.compose.cards.CardsResources
import kotlinx.collections.immutable.persistentMapOf

/**
 * Renders the footer of a carousel using the first inline action in the
 * [GroupCardSection2] model. If the model doesn't have an action this function
 * does nothing. If the action content is valid (doesn't have a null title
 * or empty url) then it is rendered as clickable text.
 */
@Composable
fun CarouselFooter(
  footer: GroupCardSection2,
  actionHandler: (ComponentAction.Action) -> Unit
) {
  /** Pull the first inline action out of [footer] if it exists. */
  val action: InlineAction? = footer.actions?.inline?.firstOrNull()

  // Both stay null when the footer has no inline action, and the guard below then skips rendering.
  val title: String? = action?.title
  val url: String? = action?.action

  /**
   * Attempt to parse the url to a [Uri]. If the url string is null then just
   * use an empty string as a default.
   */
  val uri: Uri = Uri.parse(url ?: "")

  // If the title is missing or the url is empty then just render nothing.
  if (title == null || uri == Uri.EMPTY) return

  val theme = AbcNewsThemeAccessor
  val color = theme.colorScheme.stackedHero.textLinkColor
  val style = theme.style.staggeredHeroStyle

  // The underlying composable only accepts AnnotatedStrings so build
  // an annotated string with the title and inline content.
  val content: AnnotatedString = buildAnnotatedString {
    // title is smart-cast to non-null here and in both click lambdas because of the early return
    // above.
    append(title)
    // The space keeps the chevron placeholder from touching the last letter of the title.
    append(" ")
    // This id must match the "carouselChevron" key in inlineContent, or no chevron is drawn.
    appendInlineContent("carouselChevron")
  }

  CuentoClickableText(
    text = content,
    modifier = Modifier
      // Handle clicks on the full composable.
      .clickable {
        // The modifier click and onClick call the handler with the same title and uri, so either
        // tap path gives the same action.
        actionHandler(ComponentAction.Action(title, uri))
      }
      // Set the semantics for accessibility.
      .semantics(mergeDescendants = false) {
        // The footer is announced as a button. Descendants are not merged into it.
        role = Role.Button
      }
      .padding(style.padding)
      // Test tag for the footer.
      .testTag("CAROUSEL_FOOTER"),
    textStyle = style.textLinkStyle.textStyle.copy(color = color),
    inlineContent = persistentMapOf(
      "carouselChevron" to InlineTextContent(
        Placeholder(12.sp, 12.sp, PlaceholderVerticalAlign.Center)
      ) {
        // The chevron is decorative, so it has no content description. It uses the text colour,
        // and its 12.sp box scales with the font size.
        Icon(
          painter = painterResource(id = CardsResources.chevron),
          contentDescription = null,
          modifier = Modifier.fillMaxSize(),
          tint = color
        )
      }
    ),
    onClick = {
      // Clicks on the text itself trigger the same action.
      actionHandler(ComponentAction.Action(title, uri))
    }
  )
}
