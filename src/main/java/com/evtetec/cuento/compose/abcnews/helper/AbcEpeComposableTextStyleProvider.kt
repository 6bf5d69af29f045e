/*
 * Text-style counterpart of AbcEpeComposableColorProvider: returns layoutStyle.epeContent from the
 * current theme for the "BODY_COMPONENT_CONTEXT" context and null otherwise, without reading the
 * tags, so the result depends only on context and theme.
 */
package com.evtetec.cuento.compose.abcnews.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider

@Stable
internal class AbcEpeComposableTextStyleProvider: CardTextStyleProvider {
    @Composable
    override fun resolveTextStyle(tags: kotlinx.collections.immutable.ImmutableList<String?>, componentContext: String): CuentoTextStyle? {
        return when (componentContext) {
            "BODY_COMPONENT_CONTEXT" -> AbcNewsThemeAccessor.style.layoutStyle.epeContent
            else -> null
        }

    }
}
