/*
 * Adapts the base component feed style for compact layouts by overriding two of its styles. Each
 * one copies the base class's value and changes only a few fields.
 */
package com.evtetec.abcnews.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.theme.AbcNewsFonts
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.cuento.compose.abcnews.theme.componentfeed.AbcNewsComponentFeedStyle
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.InlineComponentStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
class CompactComponentFeedTheme(val abcNewsLocalTypographyCompact: AbcNewsTypography
): AbcNewsComponentFeedStyle(abcNewsLocalTypographyCompact) {

    /**
     * Keeps the base menu style but drops end padding and fixes the image width at 137.dp.
     */
    override val menuStyle: InlineComponentStyle = super.menuStyle.copy(
        rootPaddingValues = PaddingValues(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 0.dp),
        imageWidth = 137.dp
    )

    /**
     * Switches the contributor link to the medium font family. Any other CuentoTextStyle
     * parameters take their constructor defaults, not the base link's values.
     */
    override val toggleStyle: BylineComponentStyle = super.toggleStyle.copy(
        contributorLink = CuentoTextStyle(
            textStyle = super.toggleStyle.contributorLink.textStyle.copy(fontFamily = AbcNewsFonts.mediumFamily)
        )
    )

}
