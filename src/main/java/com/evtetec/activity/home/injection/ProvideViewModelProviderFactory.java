/*
 * Dagger factory that builds the HomeViewModel through HomeModule.provideHomeViewModel. Its get()
 * resolves only three inputs at once: the FragmentActivity, the callback taking a String and a
 * Throwable, and the MviTracker. The result factory, reducer, side-effect factory and default view
 * state are passed on as unresolved providers, so the module decides whether and when those four
 * are created. A null HomeViewModel is rejected with NullPointerException.
 */
package com.evtetec.activity.home.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.activity.home.viewmodel.HomeResultFactory;
import com.evtetec.activity.home.viewmodel.HomeSideEffectFactory;
import com.evtetec.activity.home.viewmodel.HomeViewModel;
import com.evtetec.activity.home.viewmodel.HomeViewState;
import com.evtetec.activity.home.viewmodel.HomeViewStateReducer;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvideViewModelProviderFactory implements Factory<HomeViewModel> {
    /**
     * Supplies the MviTracker passed last to the module.
     */
    private final Provider<MviTracker> breadCrumberProvider;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    private final HomeModule module;
    /**
     * This is handed to the module as a Provider, not a value, so get() does not resolve it.
     */
    private final Provider<HomeResultFactory> resultFactoryProvider;
    private final Provider<HomeSideEffectFactory> sideEffectFactoryProvider;
    /**
     * Supplies the default HomeViewState, which is passed to the module unresolved.
     */
    private final Provider<HomeViewState> defaultViewStateProvider;
    /**
     * Supplies the HomeViewStateReducer, which is also passed unresolved.
     */
    private final Provider<HomeViewStateReducer> viewStateFactoryProvider;

    /**
     * Constructor order is activity, result factory, reducer, side-effect factory, default state,
     * callback, tracker, matching both create() and provideViewModelProvider.
     */
    public ProvideViewModelProviderFactory(HomeModule homeModule, Provider<FragmentActivity> activityProvider, Provider<HomeResultFactory> resultFactoryProvider, Provider<HomeViewStateReducer> viewStateFactoryProvider, Provider<HomeSideEffectFactory> sideEffectFactoryProvider, Provider<HomeViewState> defaultViewStateProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<MviTracker> breadCrumberProvider) {
        this.module = homeModule;
        this.activityProvider = activityProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    public static ProvideViewModelProviderFactory create(HomeModule homeModule, Provider<FragmentActivity> activityProvider, Provider<HomeResultFactory> resultFactoryProvider, Provider<HomeViewStateReducer> viewStateFactoryProvider, Provider<HomeSideEffectFactory> sideEffectFactoryProvider, Provider<HomeViewState> defaultViewStateProvider, Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider, Provider<MviTracker> breadCrumberProvider) {
        return new ProvideViewModelProviderFactory(homeModule, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandlerProvider, breadCrumberProvider);
    }

    /**
     * This method mixes plain values and providers: the activity, crashReporter and mviTracker are
     * values, and the other four are Provider arguments passed through unchanged.
     */
    public static HomeViewModel provideViewModelProvider(HomeModule homeModule, FragmentActivity fragmentActivity, Provider<HomeResultFactory> resultFactoryProvider, Provider<HomeViewStateReducer> viewStateFactoryProvider, Provider<HomeSideEffectFactory> sideEffectFactoryProvider, Provider<HomeViewState> defaultViewStateProvider, Function2<String, Throwable, Unit> crashReporter, MviTracker mviTracker) {
        return Preconditions.checkNotNullFromProvides(homeModule.provideHomeViewModel(fragmentActivity, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, crashReporter, mviTracker));
    }

    @Override
    public HomeViewModel get() {
        // Deferring the four providers means building them costs nothing here; any failure in them
        // shows up only when the module calls get() on one.
        return provideViewModelProvider(this.module, this.activityProvider.get(), this.resultFactoryProvider, this.viewStateFactoryProvider, this.sideEffectFactoryProvider, this.defaultViewStateProvider, this.exceptionHandlerProvider.get(), this.breadCrumberProvider.get());
    }
}
