/*
 * Supplies a ShieldService by passing a ShieldApi and the NetworkStatus to
 * VideoModule.provideShieldPlayback. Both are resolved, in that order, each time get() runs, and
 * the result is null-checked and not cached here.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.NetworkStatus;
import com.evtetec.dtci.cuento.core.media.service.shield.ShieldApi;
import com.evtetec.media.playbacksession.shield.service.ShieldService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShieldServiceFactory implements Factory<ShieldService> {
  private final VideoModule instance;

  private final Provider<ShieldApi> shieldApiProvider;

  /**
   * NetworkStatus is resolved on every get(), so each service built receives whatever the provider
   * returns at that moment.
   */
  private final Provider<NetworkStatus> networkStatusProvider;

  public ShieldServiceFactory(VideoModule instance, Provider<ShieldApi> shieldApiProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.instance = instance;
    this.shieldApiProvider = shieldApiProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public ShieldService get() {
    return provideShieldPlayback(instance, shieldApiProvider.get(), networkStatusProvider.get());
  }

  public static ShieldService provideShieldPlayback(VideoModule instance, ShieldApi shieldApi,
      NetworkStatus networkStatus) {
    return Preconditions.checkNotNullFromProvides(instance.provideShieldPlayback(shieldApi, networkStatus));
  }
}
