package com.evtetec.abcnews.bootstrap.injection

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.legacy.database.prepareLegacyDatabase
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Module defining and providing the dependencies needed for bootstrap to run.
 */
@Module
class BootstrapDependenciesModule {
    /**
     * Provide bootstrap impel dependencies that are required for the activity to start.
     *
     * @property telemetrySubcomponent accumulator of all analytic events for this app
     * @property serviceSubcomponent top-level service methods
     *
     * @property bootstrapSplashAnimationEvents notify the bootstrap service layer about splash
     * animation state changes
     * @property bootstrapOnExitNavigationFunctionFactory callback to navigate the user, once app
     * bootstrap is complete
     * @property deeplinkNavigationFunctionFactory callback to resolve a deep link after app
     * bootstrap is complete
     * @property applicationVersionCheckService callbacks to perform actions on the activity once
     * it starts populating. This will mostly be used for checking if the app needs to update.
     * @property defaultNavigation default navigation method call if there is no deep-link URI
     * to resolve.
     *
     * @return bootstrap dependencies instance that's used to kick-start the activity
     */
    @Provides
    fun provideBootstrapDependencies(
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        bootstrapSplashAnimationEvents: SplashAnimationEvents,
        bootstrapOnExitNavigationFunctionFactory: NavigationEventSource,
        deeplinkNavigationFunctionFactory: DeeplinkResolver,
        applicationVersionCheckService: ActivityActionSource,
        defaultNavigation: () -> Unit
    ): BootstrapDependencies =
        BootstrapDependencies(
            populateProgressInMemoryCache = Completable.concat(
                listOf(
                    Completable.fromAction { clearCaches(serviceSubcomponent) },
                    prepareLegacyDatabase(serviceSubcomponent.legacyBookmarkMigrator()),
                    Completable.fromAction { refreshConfiguration(serviceSubcomponent) }
                )
            ).onErrorComplete(),
            bootstrapSplashAnimationEvents = bootstrapSplashAnimationEvents,
            bootstrapNavigationFactory = bootstrapOnExitNavigationFunctionFactory,
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            deeplinkNavigationFunctionFactory = deeplinkNavigationFunctionFactory,
            applicationVersionCheckService = applicationVersionCheckService,
            defaultNavigation = defaultNavigation
        )

    /**
     * Clear the cached data
     *
     * @param serviceSubcomponent top-level service methods
     */
    private fun clearCaches(
        serviceSubcomponent: ServiceSubcomponent
    ) {
        // This runs as the first entry in the list built for progressToConfigurationStage. Because
        // onErrorComplete is applied to the combined stage, an exception here ends that stage as
        // completed instead of failing it.
        serviceSubcomponent.progressRepository().clear()
    }

    /**
     * Refresh the configuration in the background, ignoring errors.
     *
     * @param serviceSubcomponent top-level service methods
     */
    private fun refreshConfiguration(
        serviceSubcomponent: ServiceSubcomponent
    ) {
        // None of this chain's result is returned, so the Completable wrapping this call carries
        // no value from the refresh. That Completable completes once this method returns.
        serviceSubcomponent.reactiveCatalog().observeConfigurations("")
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
