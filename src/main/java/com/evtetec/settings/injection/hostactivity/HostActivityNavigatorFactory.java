/*
 * Builds a SideEffectHandler by passing the Activity and a string-keyed PredicateFragmentScope to
 * HostActivityRelayModule.provideRoutingNavigator; both are resolved from their providers when get
 * runs. The PredicateFragmentScope of String is the type ViewModelStringFactory supplies.
 */
package com.evtetec.settings.injection.hostactivity;

import android.app.Activity;

import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.mvi.viewmodel.PredicateFragmentScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HostActivityNavigatorFactory implements Factory<SideEffectHandler> {
  private final HostActivityRelayModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<PredicateFragmentScope<String>> viewModelProvider;

  public HostActivityNavigatorFactory(HostActivityRelayModule module,
      Provider<Activity> activityProvider, Provider<PredicateFragmentScope<String>> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static HostActivityNavigatorFactory create(HostActivityRelayModule module,
      Provider<Activity> activityProvider, Provider<PredicateFragmentScope<String>> viewModelProvider) {
    return new HostActivityNavigatorFactory(module, activityProvider, viewModelProvider);
  }

  public static SideEffectHandler provideHostActivityNavigator(HostActivityRelayModule instance,
      Activity activity, PredicateFragmentScope<String> viewModel) {
    // A null handler from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoutingNavigator(activity, viewModel));
  }

  @Override
  public SideEffectHandler get() {
    // The providers are read in argument order, activity first, on every get call, so each call
    // builds from whatever the providers return at that moment.
    return provideHostActivityNavigator(module, activityProvider.get(), viewModelProvider.get());
  }
}
