package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.graphics.Color

/**
 * Defines ABC-specific cosmetic properties the Prism `ArticleList` component uses while configuring itself.
 * @property title Defines the color for the articles' titles into the list.
 * @property resource Defines the color for the articles' resources into the list.
 * @property bullet Defines the color for the bullet associated with the articles.
 */
data class ArticleListColorScheme(
    val title: Color,
    val resource: Color,
    val bullet: Color,
)
