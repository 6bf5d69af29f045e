/*
 * Provides the location screen's actor, reducer and side effect factory once per view. The view
 * model is obtained through the activity's ViewModelProvider, so it is kept in the activity's
 * ViewModelStore across configuration changes. A new view model is assembled from the Provider
 * lookups only when the factory is asked to create one. Errors raised inside the view model go to
 * the named reporter, tagged with the view model's class name.
 */
package com.evtetec.weather.location.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository
import com.evtetec.weather.location.viewmodel.LocationActor
import com.evtetec.weather.location.viewmodel.LocationViewModel
import com.evtetec.weather.location.viewmodel.LocationSideEffectFactory
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.weather.location.viewmodel.WeatherViewStateReducer
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class WeatherLocationProviders {
    @PerView
    @Provides
    fun createResultFactory(
        permissionsHelper: PermissionHelper,
        weatherLocationLookupRepository: WeatherLocationLookupRepository,
        weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
        weatherLocationRepository: WeatherLocationSearchRepository,
    ): LocationActor {
        // The last argument is the search repository that the dependencies module exposes as
        // weatherLocationRepository.
        return LocationActor(
            permissionsHelper,
            weatherLocationLookupRepository,
            weatherLocationPreferenceRepository,
            weatherLocationRepository,
        )
    }

    @PerView
    @Provides
    fun createViewStateFactory() = WeatherViewStateReducer()

    @PerView
    @Provides
    fun createSideEffectFactory() = LocationSideEffectFactory()

    @PerView
    @Provides
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<LocationActor>,
        viewStateFactory: Provider<WeatherViewStateReducer>,
        sideEffectFactory: Provider<LocationSideEffectFactory>,
        defaultViewState: Provider<WeatherLocationViewState>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): LocationViewModel {
        // A lambda rather than an instance, so nothing is assembled, and no Provider is resolved,
        // unless the factory built below is asked to create a view model.
        val provider: () -> LocationViewModel = {
            assembleViewModel(
                resultFactory, viewStateFactory, sideEffectFactory, defaultViewState,
                breadCrumber, exceptionHandler
            )
        }

        val factory = ViewModelFactoryBuilder()
            .addProvider(LocationViewModel::class.java, provider)
            .build()

        // The lookup is keyed by class in the activity's store, so later injections in the same
        // activity reuse the stored LocationViewModel rather than the freshly provided parts.
        return ViewModelProvider(activity, factory).get(LocationViewModel::class.java)
    }

    /**
     * Each Provider.get is resolved only here, at creation time, so these parts are built only for
     * a view model that is actually created.
     */
    private fun assembleViewModel(
        resultFactory: Provider<LocationActor>,
        viewStateFactory: Provider<WeatherViewStateReducer>,
        sideEffectFactory: Provider<LocationSideEffectFactory>,
        defaultViewState: Provider<WeatherLocationViewState>,
        breadCrumber: MviTracker,
        exceptionHandler: (String, Throwable) -> Unit
    ) = LocationViewModel(
        resultFactory.get(),
        viewStateFactory.get(),
        sideEffectFactory.get(),
        defaultViewState.get(),
        { handleError(exceptionHandler, it) },
        breadCrumber
    )

    /**
     * Adapts the two-argument reporter to the one-argument handler the view model takes, tagging
     * each error with LocationViewModel's fully qualified class name.
     */
    private fun handleError(
        exceptionHandler: (String, Throwable) -> Unit,
        throwable: Throwable
    ) {
        exceptionHandler(LocationViewModel::class.java.name, throwable)
    }
}
