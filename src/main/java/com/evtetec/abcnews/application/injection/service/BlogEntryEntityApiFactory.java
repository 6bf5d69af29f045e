/*
 * Produces the BlogEntryEntityApi from a RetrofitClient through the ApiServiceModule. get()
 * resolves the client from the provider on every call and forwards it to the static method. The
 * static method wraps the module call in a null check.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogEntryEntityApiFactory implements Factory<BlogEntryEntityApi> {
  private final ApiServiceModule module;

  /**
   * Held as a Provider so the client is only obtained when get() runs.
   */
  private final Provider<RetrofitClient> retrofitClientProvider;

  public BlogEntryEntityApiFactory(ApiServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public BlogEntryEntityApi get() {
    return provideBlogEntryEntityApi(module, retrofitClientProvider.get());
  }

  public static BlogEntryEntityApiFactory create(ApiServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    return new BlogEntryEntityApiFactory(module, retrofitClientProvider);
  }

  /**
   * A null API from the module throws NullPointerException here rather than reaching the injection
   * site.
   */
  public static BlogEntryEntityApi provideBlogEntryEntityApi(ApiServiceModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlogEntryEntityApi(retrofitClient));
  }
}
