/*
 * Builds the BootstrapViewModel for a FragmentActivity. get() resolves only three inputs itself:
 * the activity, the error handler and the MviTracker. The actor, reducer, side-effect factory and
 * default view state are handed over as Provider objects, so this factory never builds them.
 * BootstrapViewModelModule.provideViewModel therefore decides whether and when those four are
 * created, and it may never call them. The static proxyProvidePresenterViewModel checks only the
 * returned view model for null.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapActor;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapReducer;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapSideEffectFactory;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BootstrapPresenterViewModelFactory implements Factory<BootstrapViewModel> {
  private final BootstrapViewModelModule module;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * Passed on unresolved. Each get() on it calls the BootstrapActor binding again, so repeated
   * reads may create separate actors, depending on that binding's scope.
   */
  private final Provider<BootstrapActor> resultFactoryProvider;

  private final Provider<BootstrapReducer> viewStateFactoryProvider;

  private final Provider<BootstrapSideEffectFactory> sideEffectFactoryProvider;

  private final Provider<BootstrapViewState> defaultViewStateProvider;

  /**
   * Resolved eagerly on each get(). It is a Function2 that takes a String and a Throwable and
   * returns Unit.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Named breadCrumber but typed MviTracker. It is resolved on every get() and forwarded as the
   * last argument.
   */
  private final Provider<MviTracker> breadCrumberProvider;

  public BootstrapPresenterViewModelFactory(
      BootstrapViewModelModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<BootstrapActor> resultFactoryProvider,
      Provider<BootstrapReducer> viewStateFactoryProvider,
      Provider<BootstrapSideEffectFactory> sideEffectFactoryProvider,
      Provider<BootstrapViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  @Override
  public BootstrapViewModel get() {
    // Three providers are read now and four are forwarded as they are. The module expects Provider
    // types for those four, so passing their get() results instead would not compile.
    return proxyProvidePresenterViewModel(
        module,
        activityProvider.get(),
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        defaultViewStateProvider,
        errorHandlerProvider.get(),
        breadCrumberProvider.get());
  }

  public static BootstrapPresenterViewModelFactory create(
      BootstrapViewModelModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<BootstrapActor> resultFactoryProvider,
      Provider<BootstrapReducer> viewStateFactoryProvider,
      Provider<BootstrapSideEffectFactory> sideEffectFactoryProvider,
      Provider<BootstrapViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    return new BootstrapPresenterViewModelFactory(
        module,
        activityProvider,
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        defaultViewStateProvider,
        errorHandlerProvider,
        breadCrumberProvider);
  }

  /**
   * The parameters mix resolved values and Provider objects in the order the module expects: the
   * activity, then the four providers, then the error handler and the tracker.
   */
  public static BootstrapViewModel proxyProvidePresenterViewModel(
      BootstrapViewModelModule instance,
      FragmentActivity activity,
      Provider<BootstrapActor> resultFactoryProvider,
      Provider<BootstrapReducer> viewStateFactoryProvider,
      Provider<BootstrapSideEffectFactory> sideEffectFactoryProvider,
      Provider<BootstrapViewState> defaultViewStateProvider,
      Function2<String, Throwable, Unit> errorHandler,
      MviTracker breadCrumber) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(
        activity,
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        defaultViewStateProvider,
        errorHandler,
        breadCrumber));
  }
}
