/*
 * Dagger factory that assembles the ViewMenuViewModel by passing seven resolved inputs to
 * ViewMenuViewModelModule.provideViewModel. The inputs are a Fragment, a result factory, a
 * reducer, a side-effect factory, a ViewMenuViewState, an error handler taking a String and a
 * Throwable, and an MviTracker. Five of them have the types produced by
 * ViewMenuResultFactoryFactory, ViewMenuReducerFactory, ViewMenuSideEffectFactoryFactory,
 * ViewMenuViewStateFactory and ViewMenuTrackerFactory. get() resolves every provider on each call,
 * and the module's result is null-checked.
 */
package com.evtetec.viewMenu.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.viewMenu.viewmodel.ViewMenuReducer;
import com.evtetec.viewMenu.viewmodel.ViewMenuResultFactory;
import com.evtetec.viewMenu.viewmodel.ViewMenuSideEffectFactory;
import com.evtetec.viewMenu.viewmodel.ViewMenuViewModel;
import com.evtetec.viewMenu.viewmodel.ViewMenuViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewMenuViewModelFactory implements Factory<ViewMenuViewModel> {
  private final ViewMenuViewModelModule module;

  /**
   * Typed as the general androidx Fragment rather than ViewMenuFragment, so any Fragment binding
   * in the graph satisfies it.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ViewMenuResultFactory> resultFactoryProvider;

  private final Provider<ViewMenuReducer> reducerProvider;

  private final Provider<ViewMenuSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Typed like the result of ViewMenuViewStateFactory, which takes it from createDefaultViewState.
   */
  private final Provider<ViewMenuViewState> viewStateProvider;

  /**
   * Has the same String-and-Throwable callback shape as the view's error reporter, and is passed
   * to the module unchanged.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> trackerProvider;

  public ViewMenuViewModelFactory(ViewMenuViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<ViewMenuResultFactory> resultFactoryProvider,
      Provider<ViewMenuReducer> reducerProvider,
      Provider<ViewMenuSideEffectFactory> sideEffectFactoryProvider,
      Provider<ViewMenuViewState> viewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> trackerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.viewStateProvider = viewStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ViewMenuViewModel get() {
    // All seven inputs are gathered in parameter order before the module call, so a failure in any
    // provider stops creation before provideViewModel runs.
    return provideInstance(module, fragmentProvider.get(), resultFactoryProvider.get(), reducerProvider.get(), sideEffectFactoryProvider.get(), viewStateProvider.get(), errorHandlerProvider.get(), trackerProvider.get());
  }

  public static ViewMenuViewModel provideInstance(ViewMenuViewModelModule module,
      Fragment fragment,
      ViewMenuResultFactory resultFactory,
      ViewMenuReducer reducer,
      ViewMenuSideEffectFactory sideEffectFactory,
      ViewMenuViewState viewState,
      Function2<String, Throwable, Unit> errorHandler,
      MviTracker tracker) {
    // A null view model from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, resultFactory, reducer, sideEffectFactory, viewState, errorHandler, tracker));
  }

  public static ViewMenuViewModelFactory create(ViewMenuViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<ViewMenuResultFactory> resultFactoryProvider,
      Provider<ViewMenuReducer> reducerProvider,
      Provider<ViewMenuSideEffectFactory> sideEffectFactoryProvider,
      Provider<ViewMenuViewState> viewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> trackerProvider) {
    return new ViewMenuViewModelFactory(module, fragmentProvider, resultFactoryProvider, reducerProvider, sideEffectFactoryProvider, viewStateProvider, errorHandlerProvider, trackerProvider);
  }
}
