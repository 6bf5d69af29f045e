package com.evtetec.cuento.compose.abcnews.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.prism.cards.compose.helper.CardColorProvider

/**
 * Stateless apart from theme reads, so marking it stable lets Compose skip recomposition when the
 * same instance is passed again.
 */
@Stable
internal class AbcArticleComposableColorProvider: CardColorProvider {
    @Composable
    private fun mapComponentContextToCopyrightColor(componentContext: String): Color? {
        return when (componentContext) {
            "BODY_COMPONENT_CONTEXT" -> AbcNewsThemeAccessor.colorScheme.bodyContent.copyright
            else -> null
        }
    }

    @Composable
    override fun resolveColor(tags: kotlinx.collections.immutable.ImmutableList<String?>, componentContext: String): Color? {
        var textStyle: Color? = null
        for (tag in tags) {
            when (tag) {
                CopyrightTag -> textStyle = mapComponentContextToCopyrightColor(componentContext)
            }
            if (textStyle != null) {
                break
            }
        }
        return textStyle
    }

    companion object {
        private const val CopyrightTag = "style:copyright"
    }
}
