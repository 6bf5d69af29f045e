/*
 * Resolves which feed theme configurations to use: an optional override wins over the default
 * theme, and the custom theme passes through unchanged.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.google.common.base.Optional

interface ThemeResolverHolder {

    companion object ThemeResolver {
        fun resolveThemeOverride(
            componentFeedThemeConfiguration: ComponentFeedThemeConfiguration,
            override: Optional<ComponentFeedThemeConfiguration>,
        ): ComponentFeedThemeConfiguration {
            // Guava's or returns the override when present, otherwise the given default.
            return requireNotNull(override.or(componentFeedThemeConfiguration))
        }

        fun resolveCustomTheme(customTheme: CustomThemeConfiguration): CustomThemeConfiguration {
            return customTheme
        }
    }
}
