/*
 * Builds a LocationViewModel by calling WeatherLocationProviders.provideViewModel with a
 * FragmentActivity, a LocationActor, a WeatherViewStateReducer, a LocationSideEffectFactory, a
 * WeatherLocationViewState, a String-and-Throwable error callback and an MviTracker. The
 * constructor and create only store the module and the seven providers. get assembles the
 * arguments on every call and sends them through provideInstance, which turns a null result into a
 * NullPointerException.
 */
package com.evtetec.weather.location.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.weather.location.viewmodel.LocationActor;
import com.evtetec.weather.location.viewmodel.LocationViewModel;
import com.evtetec.weather.location.viewmodel.LocationSideEffectFactory;
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState;
import com.evtetec.weather.location.viewmodel.WeatherViewStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationViewModelFactory implements Factory<LocationViewModel> {
    /**
     * Provides provideViewModel. The same WeatherLocationProviders type also backs
     * LocationActorFactory, SideEffectFactoryFactory and ViewStateReducerFactory.
     */
    private final WeatherLocationProviders module;

    /**
     * Resolved on each get and handed to the module as a plain FragmentActivity.
     */
    private final javax.inject.Provider<FragmentActivity> activityProvider;

    /**
     * Passed on unresolved. Whether, and how often, get is called on it depends on
     * provideViewModel and the returned view model.
     */
    private final javax.inject.Provider<LocationActor> locationActorProvider;

    private final javax.inject.Provider<WeatherViewStateReducer> viewStateReducerProvider;

    private final javax.inject.Provider<LocationSideEffectFactory> sideEffectFactoryProvider;

    /**
     * Forwarded as a provider, unlike LocationViewFactory, which receives the same view state type
     * as a resolved value.
     */
    private final javax.inject.Provider<WeatherLocationViewState> viewStateProvider;

    /**
     * The same String, Throwable, Unit callback type that LocationViewFactory consumes.
     */
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

    /**
     * Supplies the MviTracker passed to provideViewModel as breadCrumber. MviViewModelFactory
     * produces this type from getBreadCrumber.
     */
    private final javax.inject.Provider<MviTracker> breadCrumberProvider;

    /**
     * Only stores references. No provider is called until get, so building this factory does not
     * touch any of them.
     */
    public LocationViewModelFactory(WeatherLocationProviders module, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<LocationActor> locationActorProvider, javax.inject.Provider<WeatherViewStateReducer> viewStateReducerProvider, javax.inject.Provider<LocationSideEffectFactory> sideEffectFactoryProvider, javax.inject.Provider<WeatherLocationViewState> viewStateProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, javax.inject.Provider<MviTracker> breadCrumberProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.locationActorProvider = locationActorProvider;
        this.viewStateReducerProvider = viewStateReducerProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.viewStateProvider = viewStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    public static LocationViewModelFactory create(WeatherLocationProviders module, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<LocationActor> locationActorProvider, javax.inject.Provider<WeatherViewStateReducer> viewStateReducerProvider, javax.inject.Provider<LocationSideEffectFactory> sideEffectFactoryProvider, javax.inject.Provider<WeatherLocationViewState> viewStateProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, javax.inject.Provider<MviTracker> breadCrumberProvider) {
        return new LocationViewModelFactory(module, activityProvider, locationActorProvider, viewStateReducerProvider, sideEffectFactoryProvider, viewStateProvider, errorHandlerProvider, breadCrumberProvider);
    }

    /**
     * The activity, errorHandler and breadCrumber arrive as values. The actor, reducer, side-effect
     * factory and view state arrive as providers. Turning a provider into a value here changes
     * when that object is created.
     */
    public static LocationViewModel provideInstance(WeatherLocationProviders module, FragmentActivity activity, javax.inject.Provider<LocationActor> locationActorProvider, javax.inject.Provider<WeatherViewStateReducer> viewStateReducerProvider, javax.inject.Provider<LocationSideEffectFactory> sideEffectFactoryProvider, javax.inject.Provider<WeatherLocationViewState> viewStateProvider, Function2<String, Throwable, Unit> errorHandler, MviTracker breadCrumber) {
        // Arguments reach provideViewModel in parameter order. A null return throws a
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(activity, locationActorProvider, viewStateReducerProvider, sideEffectFactoryProvider, viewStateProvider, errorHandler, breadCrumber));
    }

    /**
     * Each call returns the result of a new provideViewModel call, and this class keeps no
     * instance between calls.
     */
    @Override
    public LocationViewModel get() {
        // Only activityProvider, errorHandlerProvider and breadCrumberProvider are called here, in
        // that order. The other four providers pass through untouched, so a failure while building
        // them surfaces only when the module or its result calls them, not at injection.
        return provideInstance(module, activityProvider.get(), locationActorProvider, viewStateReducerProvider, sideEffectFactoryProvider, viewStateProvider, errorHandlerProvider.get(), breadCrumberProvider.get());
    }
}
