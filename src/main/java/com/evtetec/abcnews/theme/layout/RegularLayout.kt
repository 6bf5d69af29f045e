/*
 * Regular layout theme that inherits everything from AbcNewsLayoutTheme except an 8 dp section tab
 * bottom padding, matching CompactLayout apart from its typography type.
 */
package com.evtetec.abcnews.theme.layout

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.cuento.compose.abcnews.theme.layout.AbcNewsLayoutTheme

@Immutable
class RegularLayout(
    private val abcTypographyRegular: AbcNewsDefaultTypography
) : AbcNewsLayoutTheme(abcTypographyRegular) {
    override val sectionTabStyle =
        super.sectionTabStyle.copy(
            bottomPadding = 8.dp
        )
}
