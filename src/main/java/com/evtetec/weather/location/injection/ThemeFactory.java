/*
 * Supplies the CustomThemeConfiguration from WeatherLocationDependencies.getCustomTheme on every
 * get, keeping no copy. LocationViewFactory consumes this type as its extendedTheme argument.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeFactory implements Factory<CustomThemeConfiguration> {
    private final WeatherLocationDependencies module;

    public ThemeFactory(WeatherLocationDependencies module) {
        this.module = module;
    }

    public static ThemeFactory create(WeatherLocationDependencies module) {
        return new ThemeFactory(module);
    }

    public static CustomThemeConfiguration provideInstance(WeatherLocationDependencies module) {
        // A null theme throws a NullPointerException instead of reaching the view.
        return Preconditions.checkNotNullFromProvides(module.getCustomTheme());
    }

    @Override
    public CustomThemeConfiguration get() {
        return provideInstance(module);
    }
}
