/*
 * Dagger module that supplies the named base feed theme configuration, assembled from the shared
 * ComponentFeedTheme object's light and dark feed themes and three card styles.
 */
package com.evtetec.abcnews.application.componentfeed.injection.theme

import com.evtetec.abcnews.theme.componentfeed.ComponentFeedTheme
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Names the base theme that the feed theme modules take in and adapt for their screen.
 */
const val BASE_COMPONENT_FEED_THEME = "baseComponentFeedTheme"

@Module
class ComponentFeedThemeProvider {
    @Provides
    @Named(BASE_COMPONENT_FEED_THEME)
    fun create(): ComponentFeedThemeConfiguration {
        val componentFeedTheme = ComponentFeedTheme
        // The arguments are positional, so the order is light theme, dark theme, feature style,
        // dark card style, then light card style. Swapping any two changes which style each slot
        // renders with.
        return ComponentFeedThemeConfiguration(
            componentFeedTheme.lightFeedTheme,
            componentFeedTheme.darkFeedTheme,
            componentFeedTheme.featureStyle,
            componentFeedTheme.darkCardStyle,
            componentFeedTheme.lightCardStyle
        )
    }
}
