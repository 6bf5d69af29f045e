/*
 * Assembles the article Store that turns raw Article data into Article2 entries keyed by String.
 * get() resolves three dependencies from their providers: the local Storage, the
 * AssociatedStoreRegistry and a fetcher function. It passes them with the module to
 * provideArticleStore, which delegates to the module's createArticleStore and throws
 * NullPointerException on a null store. Providers are only held until get() is called, so building
 * this factory triggers no work.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.Article;
import com.evtetec.api.unison.raw.ArticleResponse;
import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;
import com.evtetec.model.article.Article2;
import com.evtetec.store.Storage;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

public final class ArticleStoreFactory2 implements Factory<Store<Article, Article2, String>> {
  private final ArticleModule module;

  private final Provider<Storage<Article2, String>> storeProvider;

  private final Provider<AssociatedStoreRegistry> helperProvider;

  /**
   * Maps a String key to a Single of ArticleResponse and is handed to the module unchanged.
   */
  private final Provider<Function1<String, Single<ArticleResponse>>> fetcherProvider;

  public ArticleStoreFactory2(ArticleModule module,
      Provider<Storage<Article2, String>> storeProvider,
      Provider<AssociatedStoreRegistry> helperProvider,
      Provider<Function1<String, Single<ArticleResponse>>> fetcherProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.helperProvider = helperProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public Store<Article, Article2, String> get() {
    // Java evaluates the arguments left to right, so the storage, the registry and the fetcher are
    // resolved in that order on each call.
    return provideArticleStore(module, storeProvider.get(), helperProvider.get(), fetcherProvider.get());
  }

  public static ArticleStoreFactory2 create(ArticleModule module,
      Provider<Storage<Article2, String>> storeProvider,
      Provider<AssociatedStoreRegistry> helperProvider,
      Provider<Function1<String, Single<ArticleResponse>>> fetcherProvider) {
    return new ArticleStoreFactory2(module, storeProvider, helperProvider, fetcherProvider);
  }

  public static Store<Article, Article2, String> provideArticleStore(ArticleModule instance,
      Storage<Article2, String> store, AssociatedStoreRegistry helper,
      Function1<String, Single<ArticleResponse>> fetcher) {
    return Preconditions.checkNotNullFromProvides(instance.createArticleStore(store, helper, fetcher));
  }
}
