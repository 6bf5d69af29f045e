/*
 * Supplies a ShieldApi from VideoModule.provideShieldApi using a RetrofitClient. It follows the
 * same one-input pattern as PrePlayApiFactory in the same module class.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.dtci.cuento.core.media.service.shield.ShieldApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShieldApiFactory implements Factory<ShieldApi> {
  @Override
  public ShieldApi get() {
    // Each call resolves the client provider and asks the module again, and no ShieldApi is held.
    return provideShieldApi(module, retrofitClientProvider.get());
  }

  private final VideoModule module;

  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public ShieldApiFactory(VideoModule module, javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static ShieldApi provideShieldApi(VideoModule instance, RetrofitClient retrofitClient) {
    // A null ShieldApi from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShieldApi(retrofitClient));
  }
}
