/*
 * Builds the fetch function for blog entries, a Kotlin Function1 that takes a String and yields a
 * Single of BlogEntryEntityResponse. get() resolves the configuration and the BlogEntryEntityApi,
 * then the static helper asks BlogStoreModule.createBlogEntryFetcher to combine them and rejects a
 * null. The function's type matches the fetcher that BlogEntryStoreFactory takes, so this factory
 * can feed that one.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi;
import com.evtetec.api.unison.entity.blog.BlogEntryEntityResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class BlogEntryFetcherFactory implements Factory<Function1<String, Single<BlogEntryEntityResponse>>> {
  private final BlogStoreModule module;

  private final javax.inject.Provider<ConfigurationComponent> configurationComponentProvider;

  private final javax.inject.Provider<BlogEntryEntityApi> apiProvider;

  public BlogEntryFetcherFactory(BlogStoreModule module,
      javax.inject.Provider<ConfigurationComponent> configurationComponentProvider,
      javax.inject.Provider<BlogEntryEntityApi> apiProvider) {
    this.module = module;
    this.configurationComponentProvider = configurationComponentProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Function1<String, Single<BlogEntryEntityResponse>> get() {
    // Configuration is resolved before the API, and both reach the module in that same order.
    return provideBlogEntryFetcher(module, configurationComponentProvider.get(), apiProvider.get());
  }

  public static BlogEntryFetcherFactory create(BlogStoreModule module,
      javax.inject.Provider<ConfigurationComponent> configurationComponentProvider,
      javax.inject.Provider<BlogEntryEntityApi> apiProvider) {
    return new BlogEntryFetcherFactory(module, configurationComponentProvider, apiProvider);
  }

  /**
   * Only the function is constructed here; calling it with a String key is left to whoever
   * receives it.
   */
  public static Function1<String, Single<BlogEntryEntityResponse>> provideBlogEntryFetcher(
      BlogStoreModule instance, ConfigurationComponent configurationComponent, BlogEntryEntityApi api) {
    return Preconditions.checkNotNullFromProvides(instance.createBlogEntryFetcher(configurationComponent, api));
  }
}
