/*
 * Builds two fixed layout color schemes, light and dark, each computed once when the object is
 * first accessed. Each one assembles an app bar scheme and a section tabs scheme from palette
 * colors, then wraps them with default sections and search bar schemes. The dark scheme mirrors
 * the light one by swapping black and white, while the progress indicator colors stay the same in
 * both.
 */
package com.evtetec.cuento.entity.layout.theme.defaults

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorColor
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.cuento.entity.layout.theme.LayoutColorScheme
import com.evtetec.cuento.entity.layout.theme.components.CollapsingAppBarColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SearchBarColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionsColorScheme
import com.evtetec.cuento.entity.layout.theme.components.TabColorScheme

/**
 * Default color schemes used when building the layout theme.
 */
public object LayoutThemeDefaults {

	public val lightTheme: LayoutColorScheme = run {
		// These arguments are positional, so their order must match the constructor's parameter
		// order; the leading white and black swap places in the dark scheme below.
		val collapsingAppBarColorScheme = CollapsingAppBarColorScheme(
			ColorPalette.white,
			ColorPalette.black,
			BackgroundContentColor(
				background = ColorPalette.black,
				foreground = ColorPalette.white
			),
			CircularProgressIndicatorColor(
				track = ColorPalette.shadowSubtle,
				color = ColorPalette.grayDeep
			),
		)

		// Active and inactive titles use the same color here, and the divider is Color.Unspecified
		// rather than a palette color.
		val sectionTabsColorScheme = SectionTabsColorScheme(
			background = ColorPalette.white,
			selectedIndicator = ColorPalette.black,
			divider = Color.Unspecified,
			tabColorScheme = TabColorScheme(
				titleActive = ColorPalette.black,
				titleInactive = ColorPalette.black
			)
		)

		LayoutColorScheme(
			appBar = collapsingAppBarColorScheme,
			sectionTabs = sectionTabsColorScheme,
			sections = SectionsColorScheme(),
			searchBarHeader = SearchBarColorScheme()
		)
	}

	public val darkTheme: LayoutColorScheme = run {
		val collapsingAppBarColorScheme = CollapsingAppBarColorScheme(
			ColorPalette.black,
			ColorPalette.white,
			BackgroundContentColor(
				background = ColorPalette.white,
				foreground = ColorPalette.black
			),
			CircularProgressIndicatorColor(
				track = ColorPalette.shadowSubtle,
				color = ColorPalette.grayDeep
			),
		)
		val sectionTabsColorScheme = SectionTabsColorScheme(
			background = ColorPalette.black,
			selectedIndicator = ColorPalette.white,
			divider = Color.Unspecified,
			tabColorScheme = TabColorScheme(
				titleActive = ColorPalette.white,
				titleInactive = ColorPalette.white
			)
		)

		LayoutColorScheme(
			appBar = collapsingAppBarColorScheme,
			sectionTabs = sectionTabsColorScheme,
			sections = SectionsColorScheme(),
			searchBarHeader = SearchBarColorScheme()
		)
	}
}
