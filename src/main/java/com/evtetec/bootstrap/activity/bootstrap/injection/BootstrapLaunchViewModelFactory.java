package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BootstrapViewState, built by BootstrapModule.createViewState from a String.
 */
public final class BootstrapLaunchViewModelFactory implements Factory<BootstrapViewState> {
  private final BootstrapModule module;

  private final Provider<String> nameProvider;

  public BootstrapLaunchViewModelFactory(BootstrapModule module, Provider<String> nameProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
  }

  @Override
  public BootstrapViewState get() {
    // The String is read on every call and handed over unchanged, so the module sees whatever that
    // binding yields.
    return proxyProvideLaunchViewModel(module, nameProvider.get());
  }

  public static BootstrapLaunchViewModelFactory create(
      BootstrapModule module, Provider<String> nameProvider) {
    return new BootstrapLaunchViewModelFactory(module, nameProvider);
  }

  public static BootstrapViewState proxyProvideLaunchViewModel(
      BootstrapModule instance, String name) {
    return Preconditions.checkNotNullFromProvides(instance.createViewState(name));
  }
}
