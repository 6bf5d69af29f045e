/*
 * Builds an AdvertisingInfoFactory from four inputs: the Application, an AdvertisingIdProvider,
 * the ServiceSubcomponent and a NonceFetcher. All four are resolved at each get() and passed, with
 * MediaPlayerModule2, to createAdvertisingInfoFactory. The AdvertisingInfoFactory type lives in
 * this package, so it needs no import.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.advertising.id.AdvertisingIdProvider;
import com.evtetec.media.playbacksession.pal.NonceFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PalProvider implements Factory<AdvertisingInfoFactory> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Named palNonceManagerProvider but holds a Provider<NonceFetcher>; match it by type when
   * changing the constructor.
   */
  private final Provider<NonceFetcher> palNonceManagerProvider;

  public PalProvider(MediaPlayerModule2 module, Provider<Application> applicationProvider, Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<NonceFetcher> palNonceManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.palNonceManagerProvider = palNonceManagerProvider;
  }

  public static PalProvider create(MediaPlayerModule2 module, Provider<Application> applicationProvider, Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<NonceFetcher> palNonceManagerProvider) {
      return new PalProvider(module, applicationProvider, advertisingIdProvider, serviceSubcomponentProvider, palNonceManagerProvider);
  }

  public static AdvertisingInfoFactory proxyProvidePal(MediaPlayerModule2 instance, Application application, AdvertisingIdProvider advertisingId, ServiceSubcomponent serviceSubcomponent, NonceFetcher pal) {
    // The argument order is application, advertising id, subcomponent, nonce fetcher, following
    // createAdvertisingInfoFactory. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAdvertisingInfoFactory(application, advertisingId, serviceSubcomponent, pal));
  }

  @Override
  public AdvertisingInfoFactory get() {
    // The providers are resolved left to right, so the Application comes first and the
    // NonceFetcher last. If any provider throws, the module is never called.
    return proxyProvidePal(module, applicationProvider.get(), advertisingIdProvider.get(), serviceSubcomponentProvider.get(), palNonceManagerProvider.get());
  }
}
