/*
 * Builds a BrowseLandingViewModel for Dagger. Each get() call pulls one fresh value from each of
 * the seven injected providers and passes them, in a fixed order, through provideViewModel to the
 * component's getBrowseLandingViewModel. Nothing is cached here, so whether callers share one view
 * model or get a new one each time depends on the component and on the providers it is given. The
 * static create is an alternative to the constructor, and provideViewModel can be called directly
 * when the caller already holds the resolved values. A null from the component is turned into an
 * exception rather than returned.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingActor;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingReducer;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingSideEffectFactory;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewModel;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrowseLandingAggregateProvider implements Factory<BrowseLandingViewModel> {
  /**
   * Does the actual construction through getBrowseLandingViewModel; it is held for the factory's
   * lifetime and used on every get().
   */
  private final BrowseLandingViewModelProvider component;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<BrowseLandingActor> resultFactoryProvider;

  private final Provider<BrowseLandingReducer> viewStateFactoryProvider;

  private final Provider<BrowseLandingSideEffectFactory> sideEffectFactoryProvider;

  private final Provider<BrowseLandingViewState> defaultViewStateProvider;

  /**
   * Yields a callback that takes a message and a Throwable and returns Unit; it is passed through
   * to the view model unchanged.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorLoggerProvider;

  private final Provider<MviTracker> breadCrumberProvider;

  public BrowseLandingAggregateProvider(BrowseLandingViewModelProvider component,
      Provider<Fragment> fragmentProvider, Provider<BrowseLandingActor> resultFactoryProvider,
      Provider<BrowseLandingReducer> viewStateFactoryProvider,
      Provider<BrowseLandingSideEffectFactory> sideEffectFactoryProvider,
      Provider<BrowseLandingViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  public static BrowseLandingAggregateProvider create(BrowseLandingViewModelProvider component,
      Provider<Fragment> fragmentProvider, Provider<BrowseLandingActor> resultFactoryProvider,
      Provider<BrowseLandingReducer> viewStateFactoryProvider,
      Provider<BrowseLandingSideEffectFactory> sideEffectFactoryProvider,
      Provider<BrowseLandingViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    return new BrowseLandingAggregateProvider(component, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, errorLoggerProvider, breadCrumberProvider);
  }

  public static BrowseLandingViewModel provideViewModel(BrowseLandingViewModelProvider component,
      Fragment fragment, BrowseLandingActor resultFactory, BrowseLandingReducer viewStateFactory,
      BrowseLandingSideEffectFactory sideEffectFactory, BrowseLandingViewState defaultViewState,
      Function2<String, Throwable, Unit> errorLogger, MviTracker breadCrumber) {
    // checkNotNullFromProvides throws a NullPointerException if the component returns null, so
    // callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(component.getBrowseLandingViewModel(fragment, resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, errorLogger, breadCrumber));
  }

  @Override
  public BrowseLandingViewModel get() {
    // Providers are resolved at call time, in the same order as provideViewModel's parameters, so
    // adding a dependency means extending the constructor, create, provideViewModel and this call
    // together.
    return provideViewModel(component, fragmentProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), defaultViewStateProvider.get(), errorLoggerProvider.get(), breadCrumberProvider.get());
  }
}
