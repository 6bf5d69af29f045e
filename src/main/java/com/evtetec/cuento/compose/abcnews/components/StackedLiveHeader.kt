/*
 * Draws a group section's header text in upper case with stacked-live theme styling and the feed's
 * primary text color. It also checks whether an ad card node carries the stacked-live style tag.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.prism.card.Card2

@Composable
fun StackedLiveHeader(header: GroupCardSection2) {
    val style = AbcNewsThemeAccessor.style.stackedLiveHeader
    // A null primaryText stays null and is passed on as the text.
    val headerText = header.primaryText?.uppercase()

    cuentoStringText(
        modifier = Modifier
            .padding(style.titlePadding)
            .testTag("STACKED_LIVE_HEADER"),
        text = headerText,
        style = style.title,
        color = CuentoComponentFeedThemeAccessor.colorScheme.primaryText
    )
}

fun Card2.AdCard.Node2.isStackedLive(): Boolean {
    // Only an exact, case-sensitive tag match counts.
    return tags.contains("style:stackedLive")
}
