/*
 * Bundles text styles, paddings, sizes and a shape into one value describing a node group card
 * section, grouped into a breaking-news header, branded image, title and description, icon, footer
 * button, pinned state and show-more text.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class NodeGroupCardSectionStyle(
    val breakingNews: CuentoTextStyle,
    val breakingNewsOuterPadding: PaddingValues,
    val breakingNewsMinHeight: Dp,
    val breakingNewsTitlePadding: PaddingValues,
    val brandedImageMaxHeight: Dp,
    val brandedImagePadding: PaddingValues,
    val breakingNewsFooterPadding: PaddingValues,
    val breakingNewsFooterHeight: Dp,
    val title: CuentoTextStyle,
    val titlePadding: PaddingValues,
    val description: CuentoTextStyle,
    val iconSize: Dp,
    val iconPadding: PaddingValues,
    val footerButtonMinWidth: Dp,
    val footerButtonMinHeight: Dp,
    val footerButtonTopPadding: Dp,
    val pinnedPadding: Dp,
    val pinnedHorizontalMargin: Dp,
    val pinnedShape: Shape,
    val showMore: CuentoTextStyle,
    val cardPadding: PaddingValues,
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
)
