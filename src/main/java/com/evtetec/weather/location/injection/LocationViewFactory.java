/*
 * Creates a WeatherLocationNativeView through WeatherLocationViewProvider.createView from an
 * application theme, a view state, a PermissionHelper, a custom theme and an error callback that
 * takes a String and a Throwable. The constructor and create store the module and the five
 * providers. get pulls one value from each provider and passes them to provideInstance. Nothing is
 * cached, so each get asks every provider and the module again.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.weather.location.view.WeatherLocationNativeView;
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationViewFactory implements Factory<WeatherLocationNativeView> {
    private final WeatherLocationViewProvider module;

    private final javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider;

    /**
     * Its value reaches createView as initialViewState.
     */
    private final javax.inject.Provider<WeatherLocationViewState> viewStateProvider;

    private final javax.inject.Provider<PermissionHelper> permissionsHelperProvider;

    /**
     * Named customThemeProvider here but handed to createView as extendedTheme.
     */
    private final javax.inject.Provider<CustomThemeConfiguration> customThemeProvider;

    /**
     * A Kotlin Function2 returning Unit, so from Java the callback's invoke returns a Unit value
     * rather than void.
     */
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

    public LocationViewFactory(WeatherLocationViewProvider module, javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider, javax.inject.Provider<WeatherLocationViewState> viewStateProvider, javax.inject.Provider<PermissionHelper> permissionsHelperProvider, javax.inject.Provider<CustomThemeConfiguration> customThemeProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
        this.module = module;
        this.themeProvider = themeProvider;
        this.viewStateProvider = viewStateProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.customThemeProvider = customThemeProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LocationViewFactory create(WeatherLocationViewProvider module, javax.inject.Provider<CuentoApplicationThemeConfiguration> themeProvider, javax.inject.Provider<WeatherLocationViewState> viewStateProvider, javax.inject.Provider<PermissionHelper> permissionsHelperProvider, javax.inject.Provider<CustomThemeConfiguration> customThemeProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
        return new LocationViewFactory(module, themeProvider, viewStateProvider, permissionsHelperProvider, customThemeProvider, errorHandlerProvider);
    }

    /**
     * The two theme types are distinct, so they cannot be swapped silently.
     */
    public static WeatherLocationNativeView provideInstance(WeatherLocationViewProvider module, CuentoApplicationThemeConfiguration theme, WeatherLocationViewState initialViewState, PermissionHelper permissionsHelper, CustomThemeConfiguration extendedTheme, Function2<String, Throwable, Unit> errorHandler) {
        // A null from createView throws a NullPointerException instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.createView(theme, initialViewState, permissionsHelper, extendedTheme, errorHandler));
    }

    @Override
    public WeatherLocationNativeView get() {
        // Providers run left to right: theme, view state, permission helper, custom theme, then
        // error handler. One that throws stops the later ones, and no view is created.
        return provideInstance(module, themeProvider.get(), viewStateProvider.get(), permissionsHelperProvider.get(), customThemeProvider.get(), errorHandlerProvider.get());
    }
}
