/*
 * Produces the feed's ComponentFeedThemeConfiguration for Dagger. It fetches a base configuration
 * and a ColorPalette, and the static provideComponentTheme hands both to the module, rejecting a
 * null result. Input and output share the type ComponentFeedThemeConfiguration, so the input must
 * resolve to a different binding than this one, because Dagger rejects a binding that depends on
 * itself.
 */
package com.evtetec.abcnews.races;

import com.evtetec.cuento.compose.theme.ColorPalette;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesComponentThemeFactory implements Factory<ComponentFeedThemeConfiguration> {
    private final FollowRacesModule module;
    /**
     * The base theme that the module combines with the palette; get fetches it before the palette.
     */
    private final Provider<ComponentFeedThemeConfiguration> componentThemeProvider;
    private final Provider<ColorPalette> themeProvider;

    public RacesComponentThemeFactory(FollowRacesModule module,
                                      Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
                                      Provider<ColorPalette> themeProvider) {
        this.module = module;
        this.componentThemeProvider = componentThemeProvider;
        this.themeProvider = themeProvider;
    }

    /**
     * Stores the arguments only; nothing is fetched until get.
     */
    public static RacesComponentThemeFactory create(FollowRacesModule module,
                                                    Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
                                                    Provider<ColorPalette> themeProvider) {
        return new RacesComponentThemeFactory(module, componentThemeProvider, themeProvider);
    }

    public static ComponentFeedThemeConfiguration provideComponentTheme(FollowRacesModule module,
                                                                        ComponentFeedThemeConfiguration componentTheme,
                                                                        ColorPalette colors) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.applyPrismColors(componentTheme, colors));
    }

    @Override
    public ComponentFeedThemeConfiguration get() {
        return provideComponentTheme(module, componentThemeProvider.get(), themeProvider.get());
    }
}
