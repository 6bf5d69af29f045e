package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.LocationLookupApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a LocationLookupApi that ApiServiceModule builds from a RetrofitClient. Each get()
 * builds a new one, since nothing is cached.
 */
public final class LocationLookupApiFactory implements Factory<LocationLookupApi> {
  private final ApiServiceModule module;
  private final javax.inject.Provider<RetrofitClient> configProvider;

  public LocationLookupApiFactory(ApiServiceModule module,
      javax.inject.Provider<RetrofitClient> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LocationLookupApi get() {
    return provideLocationLookupApi(module, configProvider.get());
  }

  /**
   * Same as the constructor; no provider is read until get().
   */
  public static LocationLookupApiFactory create(ApiServiceModule module,
      javax.inject.Provider<RetrofitClient> configProvider) {
    return new LocationLookupApiFactory(module, configProvider);
  }

  public static LocationLookupApi provideLocationLookupApi(ApiServiceModule instance,
      RetrofitClient config) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationLookupApi(config));
  }
}
