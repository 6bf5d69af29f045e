/*
 * Supplies a LocationApi through ApiServiceModule.provideLocationApi, passing it the
 * RetrofitClient resolved on each get().
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.LocationApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationApiFactory implements Factory<LocationApi> {
  @Override
  public LocationApi get() {
    // The factory keeps no instance, so each call goes to the client provider and the module
    // again.
    return provideLocationApi(module, retrofitClientProvider.get());
  }

  private final ApiServiceModule module;
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public LocationApiFactory(ApiServiceModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static LocationApi provideLocationApi(ApiServiceModule instance,
      RetrofitClient retrofitClient) {
    // This static method can be called directly with a module and a client, bypassing the
    // providers, and it still rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationApi(retrofitClient));
  }
}
