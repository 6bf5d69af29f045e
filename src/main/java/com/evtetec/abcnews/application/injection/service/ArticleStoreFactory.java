/*
 * Supplies the Storage of Article2 keyed by String straight from ArticleModule, with no other
 * dependencies. Every get() calls provideArticleStorage again, and this factory keeps nothing.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.model.article.Article2;
import com.evtetec.store.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleStoreFactory implements Factory<Storage<Article2, String>> {
  private final ArticleModule module;

  public ArticleStoreFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public Storage<Article2, String> get() {
    return provideArticleStore(module);
  }

  public static ArticleStoreFactory create(ArticleModule module) {
    return new ArticleStoreFactory(module);
  }

  public static Storage<Article2, String> provideArticleStore(ArticleModule instance) {
    // A null storage from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleStorage());
  }
}
