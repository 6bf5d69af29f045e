/*
 * Builds the ArticleApi on request by asking ArticleModule for it with a RetrofitClient taken from
 * the injected provider. Both get() and the static create() path lead to the static
 * provideArticleApi, which the component can also call without an instance. This factory caches
 * nothing, so each get() asks the module again.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ArticleApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleApiFactory implements Factory<ArticleApi> {
  private final ArticleModule module;

  private final Provider<RetrofitClient> clientProvider;

  public ArticleApiFactory(
      ArticleModule module,
      Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ArticleApi get() {
    return provideArticleApi(module, clientProvider.get());
  }

  public static ArticleApiFactory create(
      ArticleModule module,
      Provider<RetrofitClient> clientProvider) {
    return new ArticleApiFactory(module, clientProvider);
  }

  public static ArticleApi provideArticleApi(ArticleModule instance, RetrofitClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null ArticleApi from here.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleApi(client));
  }
}
