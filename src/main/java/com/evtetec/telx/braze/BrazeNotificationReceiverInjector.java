/*
 * Injects a BrazeNotificationReceiver by taking BrazeReceiverDependencies from its provider and
 * passing them to the receiver's own inject method, so the receiver sets its fields itself instead
 * of having them assigned.
 */
package com.evtetec.telx.braze;

import com.evtetec.telx.braze.injection.BrazeReceiverDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrazeNotificationReceiverInjector implements MembersInjector<BrazeNotificationReceiver> {
  private final Provider<BrazeReceiverDependencies> dependenciesProvider;

  public BrazeNotificationReceiverInjector(Provider<BrazeReceiverDependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  public static MembersInjector<BrazeNotificationReceiver> create(
      Provider<BrazeReceiverDependencies> dependenciesProvider) {
    return new BrazeNotificationReceiverInjector(dependenciesProvider);
  }

  @Override
  public void injectMembers(BrazeNotificationReceiver instance) {
    // The provider is read on every injectMembers call, so each receiver gets whatever instance
    // the provider yields at that moment.
    injectInject(instance, dependenciesProvider.get());
  }

  public static void injectInject(BrazeNotificationReceiver instance,
      BrazeReceiverDependencies dependencies) {
    instance.inject(dependencies);
  }
}
