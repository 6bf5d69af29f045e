/*
 * Injects a BootstrapActivity by writing the BootstrapDependencies from dependenciesProvider
 * straight into the activity's dependencies field.
 */
package com.evtetec.bootstrap.activity.bootstrap;

import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootstrapActivityMembersInjector implements MembersInjector<BootstrapActivity> {
  private final Provider<BootstrapDependencies> dependenciesProvider;

  public BootstrapActivityMembersInjector(Provider<BootstrapDependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public void injectMembers(BootstrapActivity instance) {
    injectBootstrapComponent(instance, dependenciesProvider.get());
  }

  public static void injectBootstrapComponent(
      BootstrapActivity activity, BootstrapDependencies dependencies) {
    // Direct field assignment needs that field to be visible from this package. No null check is
    // made, so a null from the provider is stored as it is.
    activity.dependencies = dependencies;
  }
}
