/*
 * Draws a full-width themed horizontal divider used as either the header or the footer of an EPG
 * module, and adds a tag check that marks a node as an EPG module. The thickness, colour and both
 * padding values come from the ticker item style of the theme accessor.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge

@Composable
fun EpgNodeModuleDivider(isHeader: Boolean = true) {
    val theme = AbcNewsThemeAccessor
    val dividerStyle = theme.style.tickerItemStyle
    val insetPadding = dividerStyle.dividerPadding
    val paddingValues = dividerStyle.compactPadding
    // The header flag swaps the padding sides. A header divider gets compactPadding on top and
    // dividerPadding below, and a footer divider gets the reverse.
    val modifier = Modifier
        .applyEdgeToEdge(true)
        .padding(
            top = if (isHeader.not()) insetPadding else paddingValues,
            bottom = if (isHeader) insetPadding else paddingValues,
        )
        .testTag(
            if (isHeader) {
                "EPG_HEADER_DIVIDER"
            } else {
                "EPG_FOOTER_DIVIDER"
            },
        )

    HorizontalDivider(
        modifier = modifier,
        thickness = dividerStyle.dividerThickness,
        color = theme.colorScheme.divider.divider,
    )
}

/**
 * The check is true only when the node's tags contain the exact string "style:epgModule", with no
 * partial or case-insensitive match.
 */
val Card2.AdCard.Node2.isEpgModule get() = tags.contains("style:epgModule")
