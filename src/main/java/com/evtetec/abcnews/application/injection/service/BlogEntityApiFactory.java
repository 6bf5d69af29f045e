package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.BlogEntityApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the blog entity API from a RetrofitClient. BlogEntryEntityApiFactory has the same shape
 * but calls a different module method.
 */
public final class BlogEntityApiFactory implements Factory<BlogEntityApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitClient> networkClientProvider;

  public BlogEntityApiFactory(ApiServiceModule module,
      Provider<RetrofitClient> networkClientProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public BlogEntityApi get() {
    return provideBlogEntityApi(module, networkClientProvider.get());
  }

  public static BlogEntityApiFactory create(ApiServiceModule module,
      Provider<RetrofitClient> networkClientProvider) {
    return new BlogEntityApiFactory(module, networkClientProvider);
  }

  /**
   * Static, so a caller holding a module and a client can build the API without a factory
   * instance.
   */
  public static BlogEntityApi provideBlogEntityApi(ApiServiceModule instance,
      RetrofitClient networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlogEntityApi(networkClient));
  }
}
