/*
 * Produces the BlogEntityApi by passing a RetrofitClient to the ApiServiceModule. get() fetches
 * the client from its provider each time. The static provideBlogEntityApi can also be called
 * directly with a client that has already been built.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.BlogEntityApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogEntityApiFactory implements Factory<BlogEntityApi> {
  private final ApiServiceModule module;

  /**
   * Resolved in get(), not in the constructor.
   */
  private final Provider<RetrofitClient> retrofitClientProvider;

  public BlogEntityApiFactory(ApiServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public BlogEntityApi get() {
    return provideBlogEntityApi(module, retrofitClientProvider.get());
  }

  public static BlogEntityApiFactory create(ApiServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    return new BlogEntityApiFactory(module, retrofitClientProvider);
  }

  /**
   * Throws NullPointerException instead of returning null when the module yields no API instance.
   */
  public static BlogEntityApi provideBlogEntityApi(ApiServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlogEntityApi(retrofitClient));
  }
}
