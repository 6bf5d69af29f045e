/*
 * Yields the Boolean that the module computes with isUiProfilePersistentEnabled from the
 * ServiceSubcomponent. VideoModelProvider2 takes a Provider<Boolean> of this same shape.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooleanProvider implements Factory<Boolean> {
  private final VideoPlayerUiProfiles module;

  private final Provider<ServiceSubcomponent> appProvider;

  public BooleanProvider(VideoPlayerUiProfiles module, Provider<ServiceSubcomponent> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static BooleanProvider create(VideoPlayerUiProfiles module, Provider<ServiceSubcomponent> appProvider) {
      return new BooleanProvider(module, appProvider);
  }

  public static boolean proxyProvideBoolean(VideoPlayerUiProfiles instance, ServiceSubcomponent appProvider) {
    // No null check is needed here because the result is a primitive boolean; get() autoboxes it
    // into a Boolean.
    return instance.isUiProfilePersistentEnabled(appProvider);
  }

  @Override
  public Boolean get() {
    return proxyProvideBoolean(module, appProvider.get());
  }
}
