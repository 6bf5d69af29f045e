package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BootstrapIntent, built by BootstrapModule.createDeeplinkState from a String.
 */
public final class BootstrapSettingsViewModelFactory implements Factory<BootstrapIntent> {
  private final BootstrapModule module;

  private final Provider<String> nameProvider;

  public BootstrapSettingsViewModelFactory(BootstrapModule module, Provider<String> nameProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
  }

  @Override
  public BootstrapIntent get() {
    // The String is read on every call and handed over unchanged, so the module sees whatever that
    // binding yields.
    return proxyProvideSettingsViewModel(module, nameProvider.get());
  }

  public static BootstrapSettingsViewModelFactory create(
      BootstrapModule module, Provider<String> nameProvider) {
    return new BootstrapSettingsViewModelFactory(module, nameProvider);
  }

  public static BootstrapIntent proxyProvideSettingsViewModel(
      BootstrapModule instance, String name) {
    return Preconditions.checkNotNullFromProvides(instance.createDeeplinkState(name));
  }
}
