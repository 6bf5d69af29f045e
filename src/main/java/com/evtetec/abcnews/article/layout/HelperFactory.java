/*
 * Supplies the CardTextStyleProvider from createComposeHelper on the held module; it needs no
 * other input, so get() takes nothing from any Provider.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperFactory implements Factory<CardTextStyleProvider> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  public HelperFactory(final ArticleLayoutComponentFeedDependenciesModule component) {
    this.component = component;
  }

  @Override
  public CardTextStyleProvider get() {
    return provideHelper(component);
  }

  public static HelperFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component) {
    return new HelperFactory(component);
  }

  public static CardTextStyleProvider provideHelper(
      final ArticleLayoutComponentFeedDependenciesModule instance) {
    // Called again on every get(); a null from createComposeHelper becomes NullPointerException
    // rather than a null style provider.
    return Preconditions.checkNotNullFromProvides(instance.createComposeHelper());
  }
}
