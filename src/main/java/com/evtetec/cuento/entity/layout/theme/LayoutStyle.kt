/*
 * Declares the three component styles a layout reads: header app bar, section tabs and sections.
 * LayoutTheme provides one implementation, chosen by window width.
 */
package com.evtetec.cuento.entity.layout.theme

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.entity.layout.theme.components.CollapsingAppBarStyle
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsStyle
import com.evtetec.cuento.entity.layout.theme.components.SectionsStyle

@Immutable
interface LayoutStyle {

    val headerStyle: CollapsingAppBarStyle
    val sectionTabStyle: SectionTabsStyle
    val sectionStyle: SectionsStyle
}
