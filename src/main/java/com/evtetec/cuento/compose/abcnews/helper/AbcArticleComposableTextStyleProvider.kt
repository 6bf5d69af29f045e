package com.evtetec.cuento.compose.abcnews.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider

/**
 * Stable so Compose can skip recomposition when this stateless provider instance is reused.
 */
@Stable
internal class AbcArticleComposableTextStyleProvider: CardTextStyleProvider {
    @Composable
    private fun mapComponentContextToCopyrightTextStyle(componentContext: String): CuentoTextStyle? {
        return when (componentContext) {
            "BODY_COMPONENT_CONTEXT" -> AbcNewsThemeAccessor.style.layoutStyle.copyright
            else -> null
        }
    }

    @Composable
    override fun resolveTextStyle(tags: kotlinx.collections.immutable.ImmutableList<String?>, componentContext: String): CuentoTextStyle? {
        var textStyle: CuentoTextStyle? = null
        for (tag in tags) {
            when (tag) {
                CopyrightTag -> textStyle = mapComponentContextToCopyrightTextStyle(componentContext)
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
