/*
 * Supplies a RetryInitialize intent to Dagger by passing a String id, taken from a Provider, into
 * EntityFeature.createRetryIntent and rejecting a null result.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.SearchIntent.RetryInitialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchQueryFactory implements Factory<RetryInitialize> {
  private final EntityFeature module;

  /**
   * Read on each get, so every intent is built from the id the provider returns at that moment.
   */
  private final Provider<String> idProvider;

  public SearchQueryFactory(EntityFeature module, Provider<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static SearchQueryFactory create(EntityFeature module, Provider<String> idProvider) {
    return new SearchQueryFactory(module, idProvider);
  }

  /**
   * Proxies {@link EntityFeature#createRetryIntent(String)}.
   */
  public static RetryInitialize provideRetryIntent(EntityFeature instance, String id) {
    // Throws NullPointerException if createRetryIntent returns null, but the id passed in is not
    // checked here.
    return Preconditions.checkNotNullFromProvides(instance.createRetryIntent(id));
  }

  @Override
  public RetryInitialize get() {
    return provideRetryIntent(module, idProvider.get());
  }
}
