/*
 * Builds the location screen's native view once per view scope. It is built from the initial view
 * state, the permission helper, the application and custom themes, and an error handler that
 * reports through the named view exception reporter.
 */
package com.evtetec.weather.location.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.weather.location.view.WeatherLocationNativeView
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState
import dagger.Module
import dagger.Provides

@Module
class WeatherLocationViewProvider {
    @PerView
    @Provides
    fun createView(
        applicationThemeConfiguration: CuentoApplicationThemeConfiguration,
        initialViewState: WeatherLocationViewState,
        permissionsHelper: PermissionHelper,
        extendedTheme: CustomThemeConfiguration,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ) = WeatherLocationNativeView(
        initialViewState,
        permissionsHelper,
        applicationThemeConfiguration,
        extendedTheme,
        { handleError(exceptionHandler, it) }
    )

    /**
     * Wraps the two-argument reporter into the single-argument handler the view takes, tagging
     * each error with WeatherLocationNativeView's fully qualified class name so view errors stay
     * apart from view model errors.
     */
    private fun handleError(
        exceptionHandler: (String, Throwable) -> Unit,
        exception: Throwable
    ) {
        exceptionHandler(WeatherLocationNativeView::class.java.name, exception)
    }
}
