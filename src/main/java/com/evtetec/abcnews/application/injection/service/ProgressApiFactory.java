/*
 * Builds the ProgressApi by handing a RetrofitClient from its provider to
 * ProgressModule.provideProgressApi on each get(). The static provideProgressApi holds the module
 * call, and create() wraps the constructor. ProgressRepositoryFactory consumes this API type.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ProgressApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressApiFactory implements Factory<ProgressApi> {
  private final ProgressModule module;

  private final Provider<RetrofitClient> clientProvider;

  public ProgressApiFactory(
      ProgressModule module,
      Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ProgressApi get() {
    return provideProgressApi(module, clientProvider.get());
  }

  public static ProgressApiFactory create(
      ProgressModule module,
      Provider<RetrofitClient> clientProvider) {
    return new ProgressApiFactory(module, clientProvider);
  }

  public static ProgressApi provideProgressApi(ProgressModule instance, RetrofitClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressApi(client));
  }
}
