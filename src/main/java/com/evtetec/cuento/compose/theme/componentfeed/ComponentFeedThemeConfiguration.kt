/*
 * Collects the light and dark color schemes and the compact, regular and expanded styles for a
 * component feed theme, with a default for each field.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import com.evtetec.cuento.compose.theme.componentfeed.defaults.ComponentFeedDefaults
import com.evtetec.cuento.compose.theme.componentfeed.defaults.DefaultComponentFeedTheme
import com.evtetec.cuento.compose.theme.defaults.ComposeStyleDefaults

/**
 * Default expressions run on each construction, so every instance gets its own
 * DefaultComponentFeedTheme built from a new ComposeStyleDefaults.
 */
data class ComponentFeedThemeConfiguration(
    val lightColorScheme: ComponentFeedColorScheme = ComponentFeedDefaults.lightStyle,
    val darkColorScheme: ComponentFeedColorScheme = ComponentFeedDefaults.darkStyle,
    val compactStyle: ComponentFeedStyle = DefaultComponentFeedTheme(
        prismTypography = ComposeStyleDefaults()
    ),
    val regularStyle: ComponentFeedStyle = DefaultComponentFeedTheme(
        prismTypography = ComposeStyleDefaults()
    ),
    val expandedStyle: ComponentFeedStyle = DefaultComponentFeedTheme(
        prismTypography = ComposeStyleDefaults()
    )
)
