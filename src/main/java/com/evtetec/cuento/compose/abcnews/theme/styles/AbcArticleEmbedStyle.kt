/*
 * Groups the title, description and metadata text styles with a String-typed predicate for
 * metadata visibility and the padding and spacing of an article embed's main content.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.Predicate

@Immutable
data class AbcArticleEmbedStyle(
    val title: CuentoTextStyle,
    val description: CuentoTextStyle,
    val metadata: CuentoTextStyle,
    val metadataVisibilityPredicate: Predicate<String>,
    val mainContentPadding: PaddingValues,
    val mainContentSpacing: Dp
)
