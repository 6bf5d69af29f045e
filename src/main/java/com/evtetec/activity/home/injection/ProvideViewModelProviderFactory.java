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

/**
 * Supplies HomeViewModel through HomeModule.provideHomeViewModel.
 */
public final class ProvideViewModelProviderFactory implements Factory<HomeViewModel> {
    private final Provider<MviTracker> breadcrumbsProvider;
    private final Provider<FragmentActivity> contextProvider;
    private final Provider<Function2<String, Throwable, Unit>> crashProvider;
    private final HomeModule module;
    private final Provider<HomeResultFactory> resultFactoryProvider;
    private final Provider<HomeSideEffectFactory> sideEffectProvider;
    /**
     * stateProvider yields the initial HomeViewState, while viewStateProvider yields the
     * HomeViewStateReducer.
     */
    private final Provider<HomeViewState> stateProvider;
    private final Provider<HomeViewStateReducer> viewStateProvider;

    public ProvideViewModelProviderFactory(HomeModule homeModule, Provider<FragmentActivity> contextProvider, Provider<HomeResultFactory> resultFactoryProvider, Provider<HomeViewStateReducer> viewStateProvider, Provider<HomeSideEffectFactory> sideEffectProvider, Provider<HomeViewState> stateProvider, Provider<Function2<String, Throwable, Unit>> crashProvider, Provider<MviTracker> breadcrumbsProvider) {
        this.module = homeModule;
        this.contextProvider = contextProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateProvider = viewStateProvider;
        this.sideEffectProvider = sideEffectProvider;
        this.stateProvider = stateProvider;
        this.crashProvider = crashProvider;
        this.breadcrumbsProvider = breadcrumbsProvider;
    }

    public static ProvideViewModelProviderFactory create(HomeModule homeModule, Provider<FragmentActivity> contextProvider, Provider<HomeResultFactory> resultFactoryProvider, Provider<HomeViewStateReducer> viewStateProvider, Provider<HomeSideEffectFactory> sideEffectProvider, Provider<HomeViewState> stateProvider, Provider<Function2<String, Throwable, Unit>> crashProvider, Provider<MviTracker> breadcrumbsProvider) {
        return new ProvideViewModelProviderFactory(homeModule, contextProvider, resultFactoryProvider, viewStateProvider, sideEffectProvider, stateProvider, crashProvider, breadcrumbsProvider);
    }

    /**
     * Four inputs are passed as Providers, not values, so the module decides when, or whether, to
     * resolve the result factory, reducer, side-effect factory and initial state.
     */
    public static HomeViewModel provideViewModelProvider(HomeModule homeModule, FragmentActivity fragmentActivity, Provider<HomeResultFactory> resultFactoryProvider, Provider<HomeViewStateReducer> viewStateProvider, Provider<HomeSideEffectFactory> sideEffectProvider, Provider<HomeViewState> stateProvider, Function2<String, Throwable, Unit> crashReporter, MviTracker mviTracker) {
        // A null view model from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeModule.provideHomeViewModel(fragmentActivity, resultFactoryProvider, viewStateProvider, sideEffectProvider, stateProvider, crashReporter, mviTracker));
    }

    @Override
    public HomeViewModel get() {
        // Only the activity, crash reporter and tracker are resolved here; the other four
        // providers are handed over unresolved.
        return provideViewModelProvider(this.module, this.contextProvider.get(), this.resultFactoryProvider, this.viewStateProvider, this.sideEffectProvider, this.stateProvider, this.crashProvider.get(), this.breadcrumbsProvider.get());
    }
}
