/*
 * Supplies the DefaultLazyContainerScrollStateProvider by calling createListScrollStateProvider on
 * the module held since construction; get() needs no other dependency and keeps no result, so each
 * call asks the module again.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardListFactory implements Factory<DefaultLazyContainerScrollStateProvider> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  public CardListFactory(final ArticleLayoutComponentFeedDependenciesModule component) {
    this.component = component;
  }

  @Override
  public DefaultLazyContainerScrollStateProvider get() {
    return provideCardList(component);
  }

  public static CardListFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component) {
    return new CardListFactory(component);
  }

  public static DefaultLazyContainerScrollStateProvider provideCardList(
      final ArticleLayoutComponentFeedDependenciesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.createListScrollStateProvider());
  }
}
