/*
 * Builds the blog entity lookup, a function from a String to a Single of BlogEntityResponse. get()
 * resolves the configuration component and then the BlogEntityApi from their providers.
 * BlogStoreModule.createBlogFetcher then builds the function, reached through the static
 * provideBlogEntityLookup. create() wraps the constructor, and nothing is cached between calls.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.BlogEntityApi;
import com.evtetec.api.unison.entity.blog.BlogEntityResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class BlogEntityLookupFactory implements Factory<Function1<String, Single<BlogEntityResponse>>> {
  private final BlogStoreModule module;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<BlogEntityApi> blogEntityApiProvider;

  public BlogEntityLookupFactory(
      BlogStoreModule module,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BlogEntityApi> blogEntityApiProvider) {
    this.module = module;
    this.configurationComponentProvider = configurationComponentProvider;
    this.blogEntityApiProvider = blogEntityApiProvider;
  }

  @Override
  public Function1<String, Single<BlogEntityResponse>> get() {
    // The configuration is resolved first, so a failure there means the API provider is never
    // asked.
    return provideBlogEntityLookup(module, configurationComponentProvider.get(), blogEntityApiProvider.get());
  }

  public static BlogEntityLookupFactory create(
      BlogStoreModule module,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BlogEntityApi> blogEntityApiProvider) {
    return new BlogEntityLookupFactory(module, configurationComponentProvider, blogEntityApiProvider);
  }

  public static Function1<String, Single<BlogEntityResponse>> provideBlogEntityLookup(
      BlogStoreModule instance, ConfigurationComponent configurationComponent, BlogEntityApi blogEntityApi) {
    // A null function from the module fails fast with NullPointerException instead of surfacing
    // later when the lookup is applied.
    return Preconditions.checkNotNullFromProvides(instance.createBlogFetcher(configurationComponent, blogEntityApi));
  }
}
