package com.evtetec.weather.location.injection

import com.evtetec.cuento.compose.theme.ApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.ExtendedTheme
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.weather.location.view.WeatherLocationNativeView
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState
import dagger.Module
import dagger.Provides

/**
 * Dependency Injection Module that provides all the Weather Location View Dependencies
 */
@Module
class WeatherLocationNativeViewModule {

    /**
     * Creates a [WeatherLocationNativeView]
     *
     * @param applicationThemeConfiguration configuration defining the preferred look of the applications ui
     * @param initialViewState the default [WeatherLocationViewState] needed to render the location screen
     * @param permissionsHelper [PermissionsHelper] used to ask for location permission
     * @param exceptionHandler the function to call in the case we need to report as error
     * @return [WeatherLocationNativeView] that will render the weather location screen
     */
    @Provides
    fun provideComposeView(
        applicationThemeConfiguration: ApplicationThemeConfiguration,
        initialViewState: WeatherLocationViewState,
        permissionsHelper: PermissionsHelper,
        extendedTheme: ExtendedTheme,
        exceptionHandler: (viewName: String, throwable: Throwable) -> Unit
    ) = WeatherLocationNativeView(
        initialViewState,
        permissionsHelper,
        applicationThemeConfiguration,
        customTheme = extendedTheme,
        exceptionHandler = { exception -> exceptionHandler(WeatherLocationNativeView::class.java.name, exception) })
}
