/*
 * Creates the PreferenceApi from a RetrofitClient through BookmarkModule2. The result has the type
 * BookmarkSyncRepositoryFactory consumes. get() resolves the client on every call and forwards it
 * to the static method.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.PreferenceApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceApiFactory implements Factory<PreferenceApi> {
  private final BookmarkModule2 module;

  /**
   * Resolved only inside get().
   */
  private final Provider<RetrofitClient> networkClientProvider;

  public PreferenceApiFactory(BookmarkModule2 module,
      Provider<RetrofitClient> networkClientProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public PreferenceApi get() {
    return providePreferenceApi(module, networkClientProvider.get());
  }

  public static PreferenceApiFactory create(BookmarkModule2 module,
      Provider<RetrofitClient> networkClientProvider) {
    return new PreferenceApiFactory(module, networkClientProvider);
  }

  /**
   * Throws NullPointerException instead of returning a null API.
   */
  public static PreferenceApi providePreferenceApi(BookmarkModule2 instance,
      RetrofitClient networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceApi(networkClient));
  }
}
