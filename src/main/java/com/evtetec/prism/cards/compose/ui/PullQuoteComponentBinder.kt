/*
 * Renders a pull quote card in Compose: the binder's Render hands the card detail to
 * bindPullQuote, which builds a centred column containing a top divider with a quote icon, the
 * quote text, an optional attribution line and a closing divider. Every size, gap, colour and text
 * style is read from CuentoComponentFeedThemeAccessor, so changing the look means changing the
 * theme rather than this code. The only state is the remembered weight modifier in the top divider
 * row.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard.PullQuote2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.ui.image.compose.CuentoImage

/**
 * Pull Quote Component Binder
 *
 * Renders a pull quote card: a top divider with a quote icon, the quote text,
 * an optional attribution and a closing divider.
 */


@Composable
private fun PullQuote(data: PullQuote2) {
    // The outer column fills the full width so the inner column has room to be centred
    // horizontally within it.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth takes quoteWidth as a fraction of the available width, and align centres
        // that narrower column inside the outer one.
        Column(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(
                CuentoComponentFeedThemeAccessor.style.badgeStyle.quoteWidth
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            QuoteTopDivider()
            Spacer(modifier = Modifier.size(
                CuentoComponentFeedThemeAccessor.style.badgeStyle.quoteTopDividerBottomSpace
            ))
            QuoteText(data.text)
            Spacer(modifier = Modifier.size(
                CuentoComponentFeedThemeAccessor.style.badgeStyle.quoteTextBottomSpace
            ))
            // A blank attribution (empty or whitespace only) drops the whole attribution row and
            // its gap, so neither the image nor the title is shown even if they are set.
            if (data.attribution.isNotBlank()) {
                QuoteAttribution(data.attribution, data.attributionImageUrl, data.title)
                Spacer(modifier = Modifier.size(CuentoComponentFeedThemeAccessor.style.badgeStyle.quoteAttributionBottomSpace))
            }
            QuoteDivider()
        }
    }
}

@Composable
private fun QuoteAttribution(attribution: String, imageUrl: String, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // The circular image and the gap after it are drawn only when the URL is non-blank;
        // otherwise the text starts at the row's edge.
        if (imageUrl.isNotBlank()) {
            CuentoImage(url = imageUrl, modifier = Modifier
                .size(CuentoComponentFeedThemeAccessor.style.badgeStyle.attributionImageSize)
                .clip(CircleShape)
                .testTag("image")
            )
            Spacer(modifier = Modifier.size(CuentoComponentFeedThemeAccessor.style.badgeStyle.attributionImageEndSpace))
        }
        // The title is appended after a comma only when it is non-blank: attribution "A" with
        // title "B" gives "A, B", and with a blank title gives just "A".
        val subtitle = attribution.plus(if (title.isNotBlank()) ", $title" else "")
        Text(text = subtitle,
            color = CuentoComponentFeedThemeAccessor.colorScheme.pullQuoteColorScheme.attributionTextColor,
            style = CuentoComponentFeedThemeAccessor.style.badgeStyle.attributionTextStyle.textStyle
        )
    }
}

/**
 * Used both on its own as the closing divider and twice inside the top row. The caller's modifier
 * is extended with a "divider" test tag rather than replaced.
 */
@Composable
private fun QuoteDivider(modifier : Modifier = Modifier) {
    HorizontalDivider(thickness = CuentoComponentFeedThemeAccessor.style.badgeStyle.dividerThickness,
        color = CuentoComponentFeedThemeAccessor.colorScheme.pullQuoteColorScheme.dividerColor,
        modifier = modifier.testTag("divider"))
}

/**
 * The icon is decorative (null content description) and is tinted with the theme's quote image
 * colour.
 */
@Composable
private fun QuoteImage() {
    Image(painter = painterResource(CardColors2.pullQuoteIcon),
        contentDescription = null,
        colorFilter = ColorFilter.tint(CuentoComponentFeedThemeAccessor.colorScheme.pullQuoteColorScheme.quoteImageColor),
        modifier = Modifier
            .size(
                CuentoComponentFeedThemeAccessor.style.badgeStyle.quoteImageSize
            )
            .testTag("image"),
        )
}

@Composable
private fun QuoteText(text: String) {
    Text(
        text = text,
        color = CuentoComponentFeedThemeAccessor.colorScheme.pullQuoteColorScheme.quoteTextColor,
        style = CuentoComponentFeedThemeAccessor.style.badgeStyle.quoteTextStyle.textStyle
    )
}

@Composable
private fun QuoteTopDivider() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The same square spacer sits on both sides of the icon, leaving equal gaps.
        val modifier = Modifier.size(CuentoComponentFeedThemeAccessor.style.badgeStyle.quotePadding)
        // weight is only available inside the Row's scope. Giving both dividers weight(1f) splits
        // the remaining width equally between them, which keeps the icon centred.
        val remModifier = remember {
            Modifier.weight(1f)
        }
        QuoteDivider(remModifier)
        Spacer(modifier = modifier)
        QuoteImage()
        Spacer(modifier = modifier)
        QuoteDivider(remModifier)
    }
}

/**
 * Public entry point that only delegates to the private PullQuote layout.
 */
@Composable
fun bindPullQuote(data: PullQuote2) {

    PullQuote(data)
}

/** Binds only [Card2.AdCard.PullQuote2] type cards. */
public class PullQuoteComponentBinder : CardRenderer.StandardCardRenderer<Card2.AdCard.PullQuote2> {
  /**
   * Only the card's detail is used; nothing else from ComponentData reaches the layout.
   */
  @Composable
  override fun Render(componentData: ComponentData<Card2.AdCard.PullQuote2>) {
    bindPullQuote(componentData.detail)
  }
}
