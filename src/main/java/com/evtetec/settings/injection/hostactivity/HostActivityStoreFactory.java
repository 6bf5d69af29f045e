/*
 * Supplies an AndroidMviConnector over MviIntent and MviViewState by passing a
 * HostActivitySubcomponent to HostActivityMviModule.provideCycleFacade. The subcomponent arrives
 * through a Provider and is the type HostActivityProcessorProviderFactory produces.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.AndroidMviConnector;
import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HostActivityStoreFactory implements Factory<AndroidMviConnector<MviIntent, MviViewState>> {
  private final HostActivityMviModule module;

  /**
   * It is resolved inside get, so each connector request also requests a subcomponent; if that
   * provider builds one per call, so does this path.
   */
  private final Provider<HostActivitySubcomponent> subcomponentProvider;

  public HostActivityStoreFactory(HostActivityMviModule module,
      Provider<HostActivitySubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  public static HostActivityStoreFactory create(HostActivityMviModule module,
      Provider<HostActivitySubcomponent> subcomponentProvider) {
    return new HostActivityStoreFactory(module, subcomponentProvider);
  }

  public static AndroidMviConnector<MviIntent, MviViewState> provideHostActivityStore(
      HostActivityMviModule instance, HostActivitySubcomponent subcomponent) {
    // The null check throws a NullPointerException when provideCycleFacade returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCycleFacade(subcomponent));
  }

  @Override
  public AndroidMviConnector<MviIntent, MviViewState> get() {
    return provideHostActivityStore(module, subcomponentProvider.get());
  }
}
