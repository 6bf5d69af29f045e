package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same shape as BlogEntityApiFactory, but returns the blog entry API. Both take a RetrofitClient.
 */
public final class BlogEntryEntityApiFactory implements Factory<BlogEntryEntityApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitClient> networkClientProvider;

  public BlogEntryEntityApiFactory(ApiServiceModule module,
      Provider<RetrofitClient> networkClientProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public BlogEntryEntityApi get() {
    // The client is taken from the provider on every call and is never kept in a field.
    return provideBlogEntryEntityApi(module, networkClientProvider.get());
  }

  public static BlogEntryEntityApiFactory create(ApiServiceModule module,
      Provider<RetrofitClient> networkClientProvider) {
    return new BlogEntryEntityApiFactory(module, networkClientProvider);
  }

  public static BlogEntryEntityApi provideBlogEntryEntityApi(ApiServiceModule instance,
      RetrofitClient networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlogEntryEntityApi(networkClient));
  }
}
