/*
 * Builds the header, section-tab and section styles from a given typography, creating each once
 * when an instance is constructed. The overridden getters return those same objects on every read.
 * The class is abstract, so a subclass must supply the typography.
 */
package com.evtetec.cuento.compose.abcnews.theme.layout

import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.entity.layout.theme.LayoutStyle
import com.evtetec.cuento.entity.layout.theme.components.CollapsingAppBarStyle
import com.evtetec.cuento.entity.layout.theme.components.DividerThickness
import com.evtetec.cuento.entity.layout.theme.components.SearchBarStyle
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsStyle
import com.evtetec.cuento.entity.layout.theme.components.SectionsStyle

abstract class AbcNewsLayoutTheme(typography: PrismTypography) : LayoutStyle {

    /**
     * The single-line title uses the small label text, with a thin 0.5dp stroke and a light 2dp
     * shadow.
     */
    private val collapsingAppBarStyle = CollapsingAppBarStyle(
        title = CuentoTextStyle(
            textStyle = typography.labelSmall,
            maxLines = 1,
        ),
        shadowElevation = 2.dp,
        strokeWidth = 0.5.dp,
    )
    /**
     * Tabs sit with no bottom padding, a 3dp indicator and a 0.5dp divider under the row.
     */
    private val sectionTabsStyle = SectionTabsStyle(
        title = CuentoTextStyle(
            textStyle = typography.titleLarge,
            maxLines = 1,
        ),
        bottomPadding = 0.dp,
        indicatorHeight = 3.dp,
        tabRowBottomDivider = DividerThickness.CustomThickness(0.5.dp),
    )

    private val sectionsStyle = SectionsStyle()

    private val searchBarStyle = SearchBarStyle()

    override val headerStyle: CollapsingAppBarStyle
        get() = collapsingAppBarStyle

    override val sectionTabStyle: SectionTabsStyle
        get() = sectionTabsStyle

    override val sectionStyle: SectionsStyle
        get() = sectionsStyle
}
