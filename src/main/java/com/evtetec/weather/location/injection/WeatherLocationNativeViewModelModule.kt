package com.evtetec.weather.location.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationRepository
import com.evtetec.weather.location.viewmodel.WeatherLocationResultFactory
import com.evtetec.weather.location.viewmodel.WeatherLocationSideEffectFactory
import com.evtetec.weather.location.viewmodel.WeatherLocationViewModel
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.weather.location.viewmodel.WeatherLocationViewStateFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Dependency Injection Module that provides all the Weather Location View Model Dependencies
 */
@Module
class WeatherLocationNativeViewModelModule {

    /**
     * Creates a [WeatherLocationResultFactory] for the View Model
     *
     * @param permissionsHelper the [PermissionsHelper] used to determine if we have permissions
     * @param weatherLocationLookupRepository the [WeatherLocationLookupRepository] used to
     * get location information
     * @param weatherLocationPreferenceRepository the [WeatherLocationPreferenceRepository] used to persist the user
     * location preference
     * @param weatherLocationRepository the [WeatherLocationRepository] used to get the users current location
     */
    @Provides
    fun createWeatherLocationResultFactory(
        permissionsHelper: PermissionsHelper,
        weatherLocationLookupRepository: WeatherLocationLookupRepository,
        weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
        weatherLocationRepository: WeatherLocationRepository
    ) =
        WeatherLocationResultFactory(
            permissionsHelper,
            weatherLocationLookupRepository,
            weatherLocationPreferenceRepository,
            weatherLocationRepository
        )

    /**
     * This provider and the side-effect provider below are unscoped, so every Provider.get()
     * builds a new factory instance.
     */
    @Provides
    fun provideViewStateFactory(
    ) = WeatherLocationViewStateFactory()

    @Provides
    fun provideSideEffectFactory(
    ) = WeatherLocationSideEffectFactory()

    /**
     * Generate a [WeatherLocationViewModel] which will be used to control the weather location experience
     *
     * @param activity the [FragmentActivity] used to obtain the view model instance in the proper scope
     * @param resultFactory the [WeatherLocationResultFactory] which provides results to be processed by the [WeatherLocationViewModel]
     * @param viewStateFactory the [WeatherLocationViewStateFactory] which allows to inflate the view state from results
     * @param sideEffectFactory the [WeatherLocationSideEffectFactory] which allows to inflate the side effect from results
     * @param defaultViewState the default [WeatherLocationViewState] needed to render the location screen
     * @param exceptionHandler the function to call in the case we need to report as error
     * @param breadCrumber the class to add breadcrumbs to error reports
     */
    @Provides
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<WeatherLocationResultFactory>,
        viewStateFactory: Provider<WeatherLocationViewStateFactory>,
        sideEffectFactory: Provider<WeatherLocationSideEffectFactory>,
        defaultViewState: Provider<WeatherLocationViewState>,
        exceptionHandler: (viewModelName: String, throwable: Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): WeatherLocationViewModel {

        // The Providers are resolved only inside this lambda, so the result factory, view state
        // and side-effect factories are built only when a new view model is actually created, not
        // on every injection.
        val factory = ViewModelFactoryBuilder()
            .add(WeatherLocationViewModel::class.java) {
                // The handler is bound to this class name so that error reports from the view
                // model show where they came from.
                WeatherLocationViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    defaultViewState.get(),
                    { throwable -> exceptionHandler(WeatherLocationViewModel::class.java.name, throwable) },
                    breadCrumber
                )
            }.build()
        // The instance is kept in the activity's ViewModelStore. Later calls for the same
        // activity, including after a configuration change, return the existing view model and
        // skip the factory, so newly injected dependencies are not used then.
        return ViewModelProvider(activity, factory).get(WeatherLocationViewModel::class.java)
    }
}
