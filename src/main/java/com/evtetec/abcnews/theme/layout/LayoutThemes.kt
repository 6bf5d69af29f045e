/*
 * Defines two color schemes for the layout's app bar and section tabs, one compact and one
 * regular, each built once when the object is first used. Both take every color from
 * AbcNewsColorPalette through let blocks, while sections and the search bar header use their
 * classes' default constructors. The schemes differ in backgrounds, action icon background,
 * inactive tab title and divider colors, and the regular app bar's added stroke color. The getters
 * hand out the same instance on every call.
 */
package com.evtetec.abcnews.theme.layout

import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorColor
import com.evtetec.cuento.entity.layout.theme.LayoutColorScheme
import com.evtetec.cuento.entity.layout.theme.components.CollapsingAppBarColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SearchBarColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionsColorScheme
import com.evtetec.cuento.entity.layout.theme.components.TabColorScheme

object LayoutThemes {

    /**
     * App bar and tabs share the green4 background, while titles, the active tab title and the
     * progress color all use transparentColor.
     */
    private val compactTheme =
        LayoutColorScheme(
            appBar =
                AbcNewsColorPalette.let {
                    // No strokeColor is passed, so the compact app bar keeps the constructor's
                    // default for it.
                    CollapsingAppBarColorScheme(
                        background = it.green4,
                        title = it.transparentColor,
                        actionIcon =
                            BackgroundContentColor(
                                foreground = it.transparentColor,
                                background = it.green4Alpha80
                            ),
                        circularProgressIndicator =
                            CircularProgressIndicatorColor(
                                color = it.transparentColor,
                                track = it.whiteAlpha10
                            )
                    )
                },
            sectionTabs =
                AbcNewsColorPalette.let {
                    // Inactive tab titles use blue3, and the divider uses gray3.
                    SectionTabsColorScheme(
                        background = it.green4,
                        selectedIndicator = it.transparentColor,
                        divider = it.gray3,
                        tabColorScheme =
                            TabColorScheme(
                                titleActive = it.transparentColor,
                                titleInactive = it.blue3
                            )
                    )
                },
            sections = SectionsColorScheme(),
            searchBarHeader = SearchBarColorScheme(),
        )

    /**
     * The regular scheme uses separate appBarBackground and tabsBackground entries rather than one
     * shared color.
     */
    private val regularTheme =
        LayoutColorScheme(
            appBar =
                AbcNewsColorPalette.let {
                    // darkNavy serves both as this stroke color and as the tab divider below.
                    CollapsingAppBarColorScheme(
                        background = it.appBarBackground,
                        title = it.transparentColor,
                        actionIcon =
                            BackgroundContentColor(
                                foreground = it.transparentColor,
                                background = it.blackAlpha80
                            ),
                        circularProgressIndicator =
                            CircularProgressIndicatorColor(
                                color = it.transparentColor,
                                track = it.whiteAlpha10
                            ),
                        strokeColor = it.darkNavy
                    )
                },
            sectionTabs =
                AbcNewsColorPalette.let {
                    // gray3 is the inactive title color here, whereas the compact scheme uses it
                    // for the divider.
                    SectionTabsColorScheme(
                        background = it.tabsBackground,
                        selectedIndicator = it.transparentColor,
                        divider = it.darkNavy,
                        tabColorScheme =
                            TabColorScheme(
                                titleActive = it.transparentColor,
                                titleInactive = it.gray3
                            )
                    )
                },
            sections = SectionsColorScheme(),
            searchBarHeader = SearchBarColorScheme(),
        )

    /**
     * Both getters return the prebuilt instances, so every caller shares one scheme object and no
     * new one is allocated per call.
     */
    fun getRegularTheme(): LayoutColorScheme = regularTheme

    fun getCompactTheme(): LayoutColorScheme = compactTheme
}
