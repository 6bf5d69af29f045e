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

/**
 * Dagger factory for the view model. Each get() pulls a fresh value from all seven providers and
 * passes them to the component. No instance is kept here, so scoping depends entirely on the
 * providers and the component.
 */
public final class BrowseLandingAggregateProvider implements Factory<BrowseLandingViewModel> {
  private final BrowseLandingViewModelProvider component;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<BrowseLandingActor> stateProvider;

  private final Provider<BrowseLandingReducer> modelProvider;

  private final Provider<BrowseLandingSideEffectFactory> viewModelProvider;

  private final Provider<BrowseLandingViewState> eventProvider;

  /**
   * This provider supplies a two-argument Kotlin function that takes a String and a Throwable and
   * returns Unit.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorLoggerProvider;

  private final Provider<MviTracker> mviViewModelProvider;

  public BrowseLandingAggregateProvider(BrowseLandingViewModelProvider component,
      Provider<Fragment> fragmentProvider, Provider<BrowseLandingActor> stateProvider,
      Provider<BrowseLandingReducer> modelProvider,
      Provider<BrowseLandingSideEffectFactory> viewModelProvider,
      Provider<BrowseLandingViewState> eventProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider,
      Provider<MviTracker> mviViewModelProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
    this.stateProvider = stateProvider;
    this.modelProvider = modelProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventProvider = eventProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.mviViewModelProvider = mviViewModelProvider;
  }

  public static BrowseLandingAggregateProvider create(BrowseLandingViewModelProvider component,
      Provider<Fragment> fragmentProvider, Provider<BrowseLandingActor> stateProvider,
      Provider<BrowseLandingReducer> modelProvider,
      Provider<BrowseLandingSideEffectFactory> viewModelProvider,
      Provider<BrowseLandingViewState> eventProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider,
      Provider<MviTracker> mviViewModelProvider) {
    return new BrowseLandingAggregateProvider(component, fragmentProvider, stateProvider, modelProvider, viewModelProvider, eventProvider, errorLoggerProvider, mviViewModelProvider);
  }

  /**
   * Arguments are forwarded positionally to getBrowseLandingViewModel. Reordering parameters here
   * changes what the component receives wherever two of them share a compatible type.
   */
  public static BrowseLandingViewModel provideViewModel(BrowseLandingViewModelProvider component,
      Fragment fragment, BrowseLandingActor state, BrowseLandingReducer model,
      BrowseLandingSideEffectFactory viewModel, BrowseLandingViewState event,
      Function2<String, Throwable, Unit> errorLogger, MviTracker mviViewModel) {
    return Preconditions.checkNotNullFromProvides(component.getBrowseLandingViewModel(fragment, state, model, viewModel, event, errorLogger, mviViewModel));
  }

  @Override
  public BrowseLandingViewModel get() {
    // Providers are resolved left to right in argument order. If one throws, the later providers
    // are never called and no view model is built.
    return provideViewModel(component, fragmentProvider.get(), stateProvider.get(), modelProvider.get(), viewModelProvider.get(), eventProvider.get(), errorLoggerProvider.get(), mviViewModelProvider.get());
  }
}
