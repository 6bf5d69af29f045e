/*
 * Produces the article lookup function. On each get() it resolves the configuration component and
 * the ArticleApi from their providers and hands both to ArticleModule.provideArticleFetcher. The
 * static provideArticleLookup holds the actual module call, so the component can invoke it without
 * an instance of this factory, and create() only wraps the constructor. No result is kept between
 * calls.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ArticleApi;
import com.evtetec.api.unison.raw.ArticleResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Supplies a function from String to a Single of ArticleResponse. ArticleModule builds it from
 * configuration and ArticleApi.
 */
public final class ArticleLookupFactory implements Factory<Function1<String, Single<ArticleResponse>>> {
  private final ArticleModule module;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ArticleApi> articleApiProvider;

  public ArticleLookupFactory(
      ArticleModule module,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ArticleApi> articleApiProvider) {
    this.module = module;
    this.configurationComponentProvider = configurationComponentProvider;
    this.articleApiProvider = articleApiProvider;
  }

  @Override
  public Function1<String, Single<ArticleResponse>> get() {
    // Both providers are read left to right before the module is called, so if either one throws,
    // the lookup is never built.
    return provideArticleLookup(module, configurationComponentProvider.get(), articleApiProvider.get());
  }

  public static ArticleLookupFactory create(
      ArticleModule module,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ArticleApi> articleApiProvider) {
    return new ArticleLookupFactory(module, configurationComponentProvider, articleApiProvider);
  }

  public static Function1<String, Single<ArticleResponse>> provideArticleLookup(
      ArticleModule instance,
      ConfigurationComponent configurationComponent,
      ArticleApi articleApi) {
    // The module method is provideArticleFetcher. A null function from it becomes a
    // NullPointerException here instead of failing later when the lookup is applied.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleFetcher(configurationComponent, articleApi));
  }
}
