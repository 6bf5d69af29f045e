/*
 * Supplies a LocationLookupApi through ApiServiceModule.provideLocationLookupApi from a
 * RetrofitClient. LocationApiFactory uses the same module type and input type for LocationApi.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.LocationLookupApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationLookupApiFactory implements Factory<LocationLookupApi> {
  private final ApiServiceModule module;
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public LocationLookupApiFactory(ApiServiceModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public LocationLookupApi get() {
    // Each call resolves a RetrofitClient and asks the module again, and nothing is held between
    // calls.
    return provideLocationLookupApi(module, retrofitClientProvider.get());
  }

  public static LocationLookupApiFactory create(ApiServiceModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    return new LocationLookupApiFactory(module, retrofitClientProvider);
  }

  public static LocationLookupApi provideLocationLookupApi(ApiServiceModule instance,
      RetrofitClient retrofitClient) {
    // A null LocationLookupApi from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationLookupApi(retrofitClient));
  }
}
