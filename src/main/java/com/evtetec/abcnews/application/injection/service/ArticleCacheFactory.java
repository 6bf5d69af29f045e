/*
 * Derives a Reader over Article2, keyed by String, from the article Store. get() takes the store
 * from its provider and passes it, with the module, to provideArticleCache, which asks the module
 * for the reader and rejects null. The constructor and create only keep the module and provider,
 * so nothing is resolved until get() runs.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.Article;
import com.evtetec.model.article.Article2;
import com.evtetec.store.Reader;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleCacheFactory implements Factory<Reader<Article2, String>> {
  private final ArticleModule module;

  private final Provider<Store<Article, Article2, String>> articleStoreProvider;

  public ArticleCacheFactory(ArticleModule module,
      Provider<Store<Article, Article2, String>> articleStoreProvider) {
    this.module = module;
    this.articleStoreProvider = articleStoreProvider;
  }

  @Override
  public Reader<Article2, String> get() {
    // The store provider is asked again on every call, and this class keeps no reader of its own.
    return provideArticleCache(module, articleStoreProvider.get());
  }

  public static ArticleCacheFactory create(ArticleModule module,
      Provider<Store<Article, Article2, String>> articleStoreProvider) {
    return new ArticleCacheFactory(module, articleStoreProvider);
  }

  public static Reader<Article2, String> provideArticleCache(ArticleModule instance,
      Store<Article, Article2, String> articleStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticleEntityStore(articleStore));
  }
}
