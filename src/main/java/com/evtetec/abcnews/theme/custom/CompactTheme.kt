/*
 * Compact theme variant that changes only the immersive video lead card, setting call-to-action
 * and play button padding to 12 dp and a 32 dp minimum button height.
 */
package com.evtetec.abcnews.theme.custom

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.theme.AbcNewsTypography

@Immutable
class CompactTheme(
    abcNewsLocalTypographyCompact: AbcNewsTypography
) : BaseTheme(abcNewsLocalTypographyCompact) {

    override val immersiveVideoLeadCardStyle = super.immersiveVideoLeadCardStyle.copy(
        ctaButtonStartPadding = 12f.dp,
        playButtonPadding = 12f.dp,
        ctaButtonEndPadding = 12f.dp,
        ctaButtonMinHeight = 32f.dp
    )

}
