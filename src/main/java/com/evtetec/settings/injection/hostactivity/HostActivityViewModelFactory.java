/*
 * Creates the HostActivityViewModel by handing HostActivityModule.provideSettingsViewModel a mix
 * of resolved instances and unresolved providers. The activity, error callback and MviTracker are
 * fetched in get. The action processor, reducer and side-effect factory are passed on as
 * providers, which leaves it to the module to decide when, and how often, to call them. Those
 * three types are the ones SettingsViewModelFactory, HostActivityEventsFactory and
 * HostActivityStateFactory supply.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.settings.SettingsHostActivity;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityActionProcessor;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityReducer;
import com.evtetec.settings.viewmodel.hostactivity.HostActivitySideEffectFactory;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostActivityViewModelFactory implements Factory<HostActivityViewModel> {
  private final HostActivityModule module;

  private final Provider<SettingsHostActivity> activityProvider;

  /**
   * This provider and the next two are never called in this class; they are forwarded untouched to
   * the module.
   */
  private final Provider<HostActivityActionProcessor> resultFactoryProvider;

  private final Provider<HostActivityReducer> viewStateFactoryProvider;

  private final Provider<HostActivitySideEffectFactory> sideEffectFactoryProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> breadCrumberProvider;

  public HostActivityViewModelFactory(HostActivityModule module,
      Provider<SettingsHostActivity> activityProvider,
      Provider<HostActivityActionProcessor> resultFactoryProvider,
      Provider<HostActivityReducer> viewStateFactoryProvider,
      Provider<HostActivitySideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<MviTracker> breadCrumberProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  public static HostActivityViewModelFactory create(HostActivityModule module,
      Provider<SettingsHostActivity> activityProvider,
      Provider<HostActivityActionProcessor> resultFactoryProvider,
      Provider<HostActivityReducer> viewStateFactoryProvider,
      Provider<HostActivitySideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<MviTracker> breadCrumberProvider) {
    return new HostActivityViewModelFactory(module, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandlerProvider, breadCrumberProvider);
  }

  /**
   * The signature keeps Provider types for the three processing inputs, so a caller using the
   * static form must pass providers for them, not instances.
   */
  public static HostActivityViewModel provideHostActivityViewModel(HostActivityModule instance,
      SettingsHostActivity activity, Provider<HostActivityActionProcessor> resultFactoryProvider,
      Provider<HostActivityReducer> viewStateFactoryProvider,
      Provider<HostActivitySideEffectFactory> sideEffectFactoryProvider,
      Function2<String, Throwable, Unit> errorHandler, MviTracker breadCrumber) {
    // Throws a NullPointerException if provideSettingsViewModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModel(activity, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandler, breadCrumber));
  }

  @Override
  public HostActivityViewModel get() {
    // activity, errorHandler and breadCrumber are resolved left to right, once per get call, while
    // the module receives the other three as the same Provider objects held in the fields.
    return provideHostActivityViewModel(module, activityProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandlerProvider.get(), breadCrumberProvider.get());
  }
}
