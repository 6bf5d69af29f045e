/*
 * Produces an AdvertisingIdProvider by passing the Application from applicationProvider to
 * AdvertisingIdModule.provideAdvertisingIdProvider. Each get() reads the Application again and
 * calls the module again, so any scoping of the result is left to whatever wraps this factory. A
 * null result is rejected with NullPointerException.
 */
package com.evtetec.advertising.id.injection;

import android.app.Application;

import com.evtetec.advertising.id.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingIdFactory implements Factory<AdvertisingIdProvider> {
  private final AdvertisingIdModule module;

  private final Provider<Application> applicationProvider;

  public AdvertisingIdFactory(
      AdvertisingIdModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    return proxyProvideAdvertisingId(module, applicationProvider.get());
  }

  public static AdvertisingIdFactory create(
      AdvertisingIdModule module, Provider<Application> applicationProvider) {
    return new AdvertisingIdFactory(module, applicationProvider);
  }

  public static AdvertisingIdProvider proxyProvideAdvertisingId(
      AdvertisingIdModule instance, Application application) {
    // The static form lets a caller that holds the module and the Application build the provider
    // without any Provider wrappers.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisingIdProvider(application));
  }
}
