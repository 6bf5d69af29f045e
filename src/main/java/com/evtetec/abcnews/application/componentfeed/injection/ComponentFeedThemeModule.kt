/*
 * Derives the compose feed theme from the base theme bound under BASE_COMPONENT_FEED_THEME. Only
 * the light scheme's page background color changes, built from the palette's border color; every
 * other value, including the whole dark scheme, is carried over by copy.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.ColorPalette
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.abcnews.application.componentfeed.injection.theme.BASE_COMPONENT_FEED_THEME
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Provides the component feed theme configuration for compose views, with the light page background
 * taken from the color palette.
 */
@Module
class ComponentFeedThemeModule {

    @Provides
    fun createThemeConfiguration(
        @Named(BASE_COMPONENT_FEED_THEME) themeConfiguration: ComponentFeedThemeConfiguration,
        prismColorPalette: ColorPalette,
    ): ComponentFeedThemeConfiguration {
        val lightColorScheme = themeConfiguration.lightColorScheme

        // Copies at each of the three nesting levels, so the injected base configuration object is
        // left unchanged and can still be used elsewhere.
        return themeConfiguration.copy(
            lightColorScheme = lightColorScheme.copy(
                pageBackground = lightColorScheme.pageBackground.copy(
                    color = Color(prismColorPalette.borderColor),
                ),
            ),
        )
    }
}
