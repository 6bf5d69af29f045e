/*
 * Holds one regular and one compact layout, each created once with a new typography object when
 * the object is first accessed.
 */
package com.evtetec.abcnews.theme.layout

import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.abcnews.theme.AbcNewsTypography

object LayoutProvider {

    val regularLayout = RegularLayout(abcTypographyRegular = AbcNewsDefaultTypography())
    val compactLayout = CompactLayout(abcTypographyCompact = AbcNewsTypography())
}
