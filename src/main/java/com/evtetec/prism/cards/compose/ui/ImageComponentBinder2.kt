/*
 * Provides two composables for the text under an image: an expandable caption and a credit line.
 * Both take their styles and colors from the feed theme's tab-bar style and image-component color
 * scheme, so both follow theme changes. They share no state and can be called in any order.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoExpandableTextDetails
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor

@Composable
fun CaptionText(
    text: String?
) {
    // A null, empty or whitespace-only caption emits nothing, so neither the top padding nor the
    // imageCaption test tag appears.
    if (!text.isNullOrBlank()) {
        // A collapsed caption is limited to the theme's maximum line count. The show-more/less
        // control uses its own color and decoration type.
        val collapseMaxLines = CuentoComponentFeedThemeAccessor.style.tabBarStyle.caption.maxLines
        val textColor = CuentoComponentFeedThemeAccessor.colorScheme.imageComponent.caption
        val showMoreLessTextColor = CuentoComponentFeedThemeAccessor.colorScheme.imageComponent.showMoreLess
        val decorationType = CuentoComponentFeedThemeAccessor.style.tabBarStyle.cuentoExpandableTextDecorationType
        CuentoExpandableText(
            details = CuentoExpandableTextDetails(
                text = text,
                collapseMaxLines = collapseMaxLines,
                textColor = textColor,
                showMoreLessTextColor = showMoreLessTextColor,
                decorationType = decorationType
            ),
            modifier = Modifier
                .padding(top = CuentoComponentFeedThemeAccessor.style.tabBarStyle.captionTopPadding)
                .testTag("imageCaption"),
            style = CuentoComponentFeedThemeAccessor.style.tabBarStyle.caption.textStyle,
        )
    }
}

@Composable
fun CreditText(creditText: String?) {
    // Unlike the caption, the credit is passed on even when null or blank, and cuentoStringText
    // decides how that case is shown. The credit style supplies both the padding and the text
    // style.
    cuentoStringText(
        modifier = Modifier
            .padding(CuentoComponentFeedThemeAccessor.style.tabBarStyle.credit.padding)
            .testTag("imageCredit"),
        style = CuentoComponentFeedThemeAccessor.style.tabBarStyle.credit,
        color = CuentoComponentFeedThemeAccessor.colorScheme.imageComponent.credit,
        text = creditText,
    )
}
