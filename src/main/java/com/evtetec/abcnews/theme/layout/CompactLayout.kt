/*
 * Compact layout theme that inherits everything from AbcNewsLayoutTheme except an 8 dp section tab
 * bottom padding; the typography goes straight to the parent.
 */
package com.evtetec.abcnews.theme.layout

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.cuento.compose.abcnews.theme.layout.AbcNewsLayoutTheme

@Immutable
class CompactLayout(
    private val abcTypographyCompact: AbcNewsTypography
) : AbcNewsLayoutTheme(abcTypographyCompact) {
    override val sectionTabStyle =
        super.sectionTabStyle.copy(
            bottomPadding = 8.dp
        )
}
