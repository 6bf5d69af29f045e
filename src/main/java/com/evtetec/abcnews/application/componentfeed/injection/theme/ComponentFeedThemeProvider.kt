package com.evtetec.abcnews.application.componentfeed.injection.theme

import com.evtetec.abcnews.theme.componentfeed.ComponentFeedTheme
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration

class ComponentFeedThemeProvider {
    fun create(): ComponentFeedThemeConfiguration {
        val componentFeedTheme = ComponentFeedTheme
        // The arguments are positional: light colors, dark colors, then the feature, dark-card and
        // light-card styles, so their order matters.
        return ComponentFeedThemeConfiguration(
            componentFeedTheme.lightFeedTheme,
            componentFeedTheme.darkFeedTheme,
            componentFeedTheme.featureStyle,
            componentFeedTheme.darkCardStyle,
            componentFeedTheme.lightCardStyle
        )
    }
}
