/*
 * Implements LayoutStyle by deriving text styles from a supplied typography. The collapsing app
 * bar gets a single-line labelSmall title with no shadow elevation, and the section tabs get a
 * single-line titleLarge title with a 3dp indicator and no bottom padding. All styles are built
 * once at construction, and sections use the default style.
 */
package com.evtetec.cuento.entity.layout.theme.defaults

import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.entity.layout.theme.LayoutStyle
import com.evtetec.cuento.entity.layout.theme.components.CollapsingAppBarStyle
import com.evtetec.cuento.entity.layout.theme.components.SearchBarStyle
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsStyle
import com.evtetec.cuento.entity.layout.theme.components.SectionsStyle

public class TypographyLayoutTheme(
	private val typography: PrismTypography,
) : LayoutStyle {

	private val collapsingAppBarStyle: CollapsingAppBarStyle = CollapsingAppBarStyle(
		title = CuentoTextStyle(
			maxLines = 1,
			textStyle = typography.labelSmall
		),
		shadowElevation = 0.dp,
	)

	private val sectionTabsStyle: SectionTabsStyle = SectionTabsStyle(
		title = CuentoTextStyle(
			maxLines = 1,
			textStyle = typography.titleLarge,
		),
		bottomPadding = 0.dp,
		indicatorHeight = 3.dp
	)

	private val sectionsStyle: SectionsStyle = SectionsStyle()

	private val searchBarStyle: SearchBarStyle = SearchBarStyle()

	/**
	 * Each getter returns the instance built at construction instead of allocating a new style on
	 * every read.
	 */
	override val headerStyle: CollapsingAppBarStyle get() = collapsingAppBarStyle

	override val sectionTabStyle: SectionTabsStyle get() = sectionTabsStyle

	override val sectionStyle: SectionsStyle get() = sectionsStyle
}
