/*
 * Exposes the CustomThemeConfiguration held by ExtendedPlayerDependencies as its own binding.
 * ExtendedPlayerComponentProvider builds that dependencies object from a CustomThemeConfiguration
 * input, and this factory reads the theme back out.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeProvider implements Factory<CustomThemeConfiguration> {
    private final ExtendedPlayerDependencies component;

    public ThemeProvider(ExtendedPlayerDependencies extendedPlayerDependencies) {
        this.component = extendedPlayerDependencies;
    }

    public static ThemeProvider create(ExtendedPlayerDependencies extendedPlayerDependencies) {
        return new ThemeProvider(extendedPlayerDependencies);
    }

    public static CustomThemeConfiguration provideComposeTheme(ExtendedPlayerDependencies extendedPlayerDependencies) {
        // If getCustomThemeConfiguration returns null, this fails fast with NullPointerException.
        return Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getCustomThemeConfiguration());
    }

    @Override // javax.inject.Provider
    public CustomThemeConfiguration get() {
        // The theme is read from the dependencies object again on each call.
        return provideComposeTheme(this.component);
    }
}
