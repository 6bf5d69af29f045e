/*
 * Creates the EntityApi from SearchModule and a RetrofitClient taken from its provider on each
 * get(). The static provideEntityApi carries the module call, so it can be used without an
 * instance.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.EntityApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntityApiFactory implements Factory<EntityApi> {
  /**
   * The module is held for the factory's lifetime and passed to every provideEntityApi call.
   */
  private final SearchModule instance;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public EntityApiFactory(SearchModule instance, Provider<RetrofitClient> retrofitClientProvider) {
    this.instance = instance;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public EntityApi get() {
    return provideEntityApi(instance, retrofitClientProvider.get());
  }

  public static EntityApi provideEntityApi(SearchModule instance, RetrofitClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityApi(client));
  }
}
