/*
 * Supplies a CardColorProvider by calling the module's provideComposeHelper, which takes no
 * arguments, so the module is the only dependency here.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.prism.cards.compose.helper.CardColorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsHelperFactory implements Factory<CardColorProvider> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  public CardsHelperFactory(ArticleLayoutComponentFeedDependenciesModule module) {
    this.module = module;
  }

  public static CardsHelperFactory create(ArticleLayoutComponentFeedDependenciesModule module) {
    return new CardsHelperFactory(module);
  }

  public static CardColorProvider provideCardsHelper(
      ArticleLayoutComponentFeedDependenciesModule module) {
    // Every call reaches the module again, since nothing is cached. A null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideComposeHelper());
  }

  @Override
  public CardColorProvider get() {
    return provideCardsHelper(module);
  }
}
