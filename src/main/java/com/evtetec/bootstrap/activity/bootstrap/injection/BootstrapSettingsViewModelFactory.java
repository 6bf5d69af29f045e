/*
 * Turns app link data into a BootstrapIntent: the String from appLinkDataProvider is read on each
 * get() and passed to BootstrapModule.createDeeplinkState. This factory accepts a null String, but
 * the resulting intent must not be null.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapSettingsViewModelFactory implements Factory<BootstrapIntent> {
  private final BootstrapModule module;

  /**
   * Resolved at get() time. This factory does not inspect the String at all.
   */
  private final Provider<String> appLinkDataProvider;

  public BootstrapSettingsViewModelFactory(BootstrapModule module, Provider<String> appLinkDataProvider) {
    this.module = module;
    this.appLinkDataProvider = appLinkDataProvider;
  }

  @Override
  public BootstrapIntent get() {
    return proxyProvideSettingsViewModel(module, appLinkDataProvider.get());
  }

  public static BootstrapSettingsViewModelFactory create(
      BootstrapModule module, Provider<String> appLinkDataProvider) {
    return new BootstrapSettingsViewModelFactory(module, appLinkDataProvider);
  }

  public static BootstrapIntent proxyProvideSettingsViewModel(
      BootstrapModule instance, String appLinkData) {
    return Preconditions.checkNotNullFromProvides(instance.createDeeplinkState(appLinkData));
  }
}
