/*
 * Passes the compact typography to AbcNewsPrismTheme and overrides only button, returning a copy
 * of super.button with iconSize set to 20.dp; that copy is made once during construction and
 * shared by every read.
 */
package com.evtetec.abcnews.theme.application

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.cuento.compose.abcnews.theme.application.AbcNewsPrismTheme

/**
 *  Type style Tokens
 */
@Immutable
class AbcNewsCompactTypographyStyle(abcTypographyCompact : AbcNewsTypography) :
    AbcNewsPrismTheme(abcTypographyCompact) {
    private val abcTypography = abcTypographyCompact
    private val typographyStyle = super.button.copy(iconSize = 20.dp)

    override val button get() = typographyStyle
}
