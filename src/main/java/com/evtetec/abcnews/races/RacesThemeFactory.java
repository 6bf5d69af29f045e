/*
 * Dagger factory that takes a LayoutThemeConfiguration from its provider and returns what
 * FollowRacesFactory.customizeTheme makes of it. Because input and output share a type, they must
 * be distinct bindings for the graph to resolve.
 */
package com.evtetec.abcnews.races;

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesThemeFactory implements Factory<LayoutThemeConfiguration> {
    private final FollowRacesFactory module;
    /**
     * Supplies the theme before customization; it is fetched again on each get.
     */
    private final Provider<LayoutThemeConfiguration> themeProvider;

    public RacesThemeFactory(FollowRacesFactory module, Provider<LayoutThemeConfiguration> themeProvider) {
        this.module = module;
        this.themeProvider = themeProvider;
    }

    public static RacesThemeFactory create(FollowRacesFactory module, Provider<LayoutThemeConfiguration> themeProvider) {
        return new RacesThemeFactory(module, themeProvider);
    }

    public static LayoutThemeConfiguration provideTheme(FollowRacesFactory module,
                                                        LayoutThemeConfiguration themeConfiguration) {
        // checkNotNullFromProvides turns a null from customizeTheme into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.customizeTheme(themeConfiguration));
    }

    @Override
    public LayoutThemeConfiguration get() {
        return provideTheme(module, themeProvider.get());
    }
}
