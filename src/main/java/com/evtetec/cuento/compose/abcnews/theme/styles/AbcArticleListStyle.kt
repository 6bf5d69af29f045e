package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Defines ABC-specific cosmetic properties the Prism `ArticleList` component uses while configuring itself.
 * @property title Defines the style configuration for the articles' titles into the list.
 * @property resource Defines the style configuration for the articles' resources into the list.
 * @property bullet Defines the style configuration for the bullet associated with the articles.
 * @property bulletSpacing Defines the horizontal spacing (gap) between the bullet and the title.
 * @property contentSpacing Defines the vertical spacing (gap) between the articles into the list.
 */
data class ArticleListStyle(
    val title: CuentoTextStyle,
    val resource: CuentoTextStyle,
    val bullet: CuentoTextStyle,
    val bulletSpacing: Dp,
    val contentSpacing: Dp,
)
