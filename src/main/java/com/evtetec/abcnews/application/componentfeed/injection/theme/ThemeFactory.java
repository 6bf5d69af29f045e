/*
 * Supplies a ComponentFeedThemeConfiguration by calling create() on the ComponentFeedThemeProvider
 * it was constructed with, and it needs no other dependencies.
 */
package com.evtetec.abcnews.application.componentfeed.injection.theme;

import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeFactory implements Factory<ComponentFeedThemeConfiguration> {
    private final ComponentFeedThemeProvider module;

    public ThemeFactory(ComponentFeedThemeProvider module) {
        this.module = module;
    }

    public static ThemeFactory create(ComponentFeedThemeProvider module) {
        return new ThemeFactory(module);
    }

    /**
     * A null configuration from the module throws instead of being returned.
     */
    public static ComponentFeedThemeConfiguration provideTheme(ComponentFeedThemeProvider module) {
        return Preconditions.checkNotNullFromProvides(module.create());
    }

    /**
     * Builds through the module on every call, and nothing is stored.
     */
    @Override public ComponentFeedThemeConfiguration get() {
        return provideTheme(module);
    }
}
