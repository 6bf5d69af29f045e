/*
 * Builds the home screen's SideEffectHandler from three inputs, HomeDependencies, an
 * ActivityHelper and an EventChainNode, each taken from its own provider at the moment get() runs.
 * The static proxyProvideMviStore does the work by calling HomeModule2.createHomeStore and
 * rejecting a null result, so callers that already hold the three values can skip the providers.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMviFactory implements Factory<SideEffectHandler> {
  private final HomeModule2 component;

  private final Provider<HomeDependencies> dependencyProvider;

  private final Provider<ActivityHelper> helperProvider;

  private final Provider<EventChainNode> courierProvider;

  public HomeMviFactory(
      HomeModule2 component,
      Provider<HomeDependencies> dependencyProvider,
      Provider<ActivityHelper> helperProvider,
      Provider<EventChainNode> courierProvider) {
    this.component = component;
    this.dependencyProvider = dependencyProvider;
    this.helperProvider = helperProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public SideEffectHandler get() {
    // Providers are read in declaration order (dependencies, helper, courier), so any provider
    // with side effects sees that order on every call.
    return proxyProvideMviStore(
        component, dependencyProvider.get(), helperProvider.get(), courierProvider.get());
  }

  public static HomeMviFactory create(
      HomeModule2 component,
      Provider<HomeDependencies> dependencyProvider,
      Provider<ActivityHelper> helperProvider,
      Provider<EventChainNode> courierProvider) {
    return new HomeMviFactory(
        component, dependencyProvider, helperProvider, courierProvider);
  }

  public static SideEffectHandler proxyProvideMviStore(
      HomeModule2 instance,
      HomeDependencies dependencies,
      ActivityHelper helper,
      EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(instance.createHomeStore(dependencies, helper, courier));
  }
}
