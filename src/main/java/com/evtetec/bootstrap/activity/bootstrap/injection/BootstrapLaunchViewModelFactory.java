/*
 * Creates the starting BootstrapViewState from app link data: the String read from
 * appLinkDataProvider on each get() is handed to BootstrapModule.createViewState. The String is
 * not checked, but the resulting state must be non-null.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapLaunchViewModelFactory implements Factory<BootstrapViewState> {
  private final BootstrapModule module;

  /**
   * Not checked for null here, so createViewState receives null whenever the provider yields it.
   */
  private final Provider<String> appLinkDataProvider;

  public BootstrapLaunchViewModelFactory(BootstrapModule module, Provider<String> appLinkDataProvider) {
    this.module = module;
    this.appLinkDataProvider = appLinkDataProvider;
  }

  @Override
  public BootstrapViewState get() {
    return proxyProvideLaunchViewModel(module, appLinkDataProvider.get());
  }

  public static BootstrapLaunchViewModelFactory create(
      BootstrapModule module, Provider<String> appLinkDataProvider) {
    return new BootstrapLaunchViewModelFactory(module, appLinkDataProvider);
  }

  public static BootstrapViewState proxyProvideLaunchViewModel(
      BootstrapModule instance, String appLinkData) {
    return Preconditions.checkNotNullFromProvides(instance.createViewState(appLinkData));
  }
}
