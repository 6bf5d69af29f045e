/*
 * Gives the theme's epeContent body color when the component context is "BODY_COMPONENT_CONTEXT"
 * and null for any other context. The tags argument is ignored, so every tag list gets the same
 * result.
 */
package com.evtetec.cuento.compose.abcnews.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.prism.cards.compose.helper.CardColorProvider

internal class AbcEpeComposableColorProvider: CardColorProvider {
    @Composable
    override fun resolveColor(tags: kotlinx.collections.immutable.ImmutableList<String?>, componentContext: String): Color? {
        return when (componentContext) {
            "BODY_COMPONENT_CONTEXT" -> AbcNewsThemeAccessor.colorScheme.bodyContent.epeContent
            else -> null
        }
    }
}
