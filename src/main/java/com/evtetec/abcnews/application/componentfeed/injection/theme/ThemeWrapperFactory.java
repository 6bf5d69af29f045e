/*
 * Supplies a ComponentFeedThemeConfiguration that is another configuration passed through
 * ComponentFeedThemeOverrides.applyOverrides. The base configuration comes from a provider, so
 * this factory forms a layer on top of whatever is bound to that provider.
 */
package com.evtetec.abcnews.application.componentfeed.injection.theme;

import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeWrapperFactory implements Factory<ComponentFeedThemeConfiguration> {
    private final ComponentFeedThemeOverrides module;
    private final Provider<ComponentFeedThemeConfiguration> themeProvider;

    public ThemeWrapperFactory(ComponentFeedThemeOverrides module, Provider<ComponentFeedThemeConfiguration> themeProvider) {
        this.module = module;
        this.themeProvider = themeProvider;
    }

    public static ThemeWrapperFactory create(ComponentFeedThemeOverrides module, Provider<ComponentFeedThemeConfiguration> themeProvider) {
        return new ThemeWrapperFactory(module, themeProvider);
    }

    /**
     * The base theme is the input and the overridden result is returned. A null result throws via
     * checkNotNullFromProvides.
     */
    public static ComponentFeedThemeConfiguration provideWrappedTheme(ComponentFeedThemeOverrides module, ComponentFeedThemeConfiguration themeConfiguration) {
        return Preconditions.checkNotNullFromProvides(module.applyOverrides(themeConfiguration));
    }

    /**
     * Resolves the base theme first, on each call, then applies the overrides to it.
     */
    @Override public ComponentFeedThemeConfiguration get() {
        return provideWrappedTheme(module, themeProvider.get());
    }
}
