package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.AndroidMviConnector;
import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AndroidMviConnector for MviIntent and MviViewState from a HostActivitySubcomponent,
 * via provideCycleFacade.
 */
public final class HostActivityStoreFactory implements Factory<AndroidMviConnector<MviIntent, MviViewState>> {
  private final HostActivityMviModule component;

  private final Provider<HostActivitySubcomponent> reducerProvider;

  public HostActivityStoreFactory(HostActivityMviModule component,
      Provider<HostActivitySubcomponent> reducerProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
  }

  public static HostActivityStoreFactory create(HostActivityMviModule component,
      Provider<HostActivitySubcomponent> reducerProvider) {
    return new HostActivityStoreFactory(component, reducerProvider);
  }

  public static AndroidMviConnector<MviIntent, MviViewState> provideHostActivityStore(
      HostActivityMviModule instance, HostActivitySubcomponent reducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideCycleFacade(reducer));
  }

  @Override
  public AndroidMviConnector<MviIntent, MviViewState> get() {
    // The subcomponent provider is resolved on each get(). Whether that yields a new subcomponent
    // depends on how that binding is scoped.
    return provideHostActivityStore(component, reducerProvider.get());
  }
}
