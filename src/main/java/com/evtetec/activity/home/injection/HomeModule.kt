/*
 * Provides the home view model and the factories it is built from. The result factory takes its
 * services from the graph. The side-effect factory and reducer take the start tab index. The view
 * model comes from the activity's ViewModelProvider, so it can outlive the component.
 */
package com.evtetec.activity.home.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import dagger.Provides
import dagger.Module
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.activity.home.telemetry.TabTelemetryPayload
import com.evtetec.activity.home.viewmodel.HomeResultFactory
import com.evtetec.activity.home.viewmodel.HomeSideEffectFactory
import com.evtetec.activity.home.viewmodel.HomeViewModel
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.activity.home.viewmodel.HomeViewStateReducer
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider

@Module
public class HomeModule {

    /**
     * Unscoped: each injection makes a new factory from the configuration service, the tab source,
     * the courier and the shared preferences.
     */
    @Provides
    public fun provideResultFactory(
        configurationService: HomeService,
        tabUpdateRepository: TabSpecSource,
        courier: EventChainNode,
        sharedPreferences: SharedPreferences
    ): HomeResultFactory = HomeResultFactory(configurationService, tabUpdateRepository, courier, sharedPreferences)

    /**
     * homeTabIndex is the Int bound by HomeDependencies, 0 when not given.
     */
    @Provides
    public fun provideSideEffectFactory(homeTabIndex: Int): HomeSideEffectFactory = HomeSideEffectFactory(homeTabIndex)

    /**
     * The reducer gets the telemetry builder and the same start tab index.
     */
    @Provides
    public fun provideViewState(builder: TabTelemetryPayload.TelemetryViewModel, homeTabIndex: Int): HomeViewStateReducer =
        HomeViewStateReducer(builder, homeTabIndex)

    /**
     * The dependencies come in as Providers, so none is created unless the factory lambda runs.
     * Each injection builds a new factory, but ViewModelProvider returns the instance already in
     * the activity's store. After a rotation the old view model keeps its original dependencies.
     */
    @Provides
    public fun provideHomeViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<HomeResultFactory>,
        viewStateFactory: Provider<HomeViewStateReducer>,
        sideEffectFactory: Provider<HomeSideEffectFactory>,
        defaultViewState: Provider<HomeViewState>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): HomeViewModel =
        ViewModelFactoryBuilder()
            .addProvider(HomeViewModel::class.java) {
                // Runs only when the store has no HomeViewModel. Errors are passed to the shared
                // reporter tagged with the view model's class name.
                HomeViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    defaultViewState.get(),
                    { cause -> exceptionHandler.invoke(HomeViewModel::class.java.name, cause) },
                    breadCrumber
                )
            }.build().let { factory ->
                ViewModelProvider(activity, factory).get(HomeViewModel::class.java)
            }
}
