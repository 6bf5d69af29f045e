/*
 * Builds the ListRenderer from a PrismLayoutConfiguration and a Card2 filter function, both
 * fetched from Providers when get() runs and passed to the module's provideListFactory. Because
 * the fields hold Providers rather than values, constructing the factory builds neither
 * dependency, and each get() fetches them again.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.prism.card.Card2;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

public final class CardListLayoutFactory implements Factory<ListRenderer> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  private final Provider<PrismLayoutConfiguration> layoutManagerProvider;

  /**
   * Kotlin function that takes a Card2 and returns a Boolean; it is handed unchanged to the module
   * as the second argument.
   */
  private final Provider<Function1<Card2, Boolean>> cardFilterProvider;

  public CardListLayoutFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<PrismLayoutConfiguration> layoutManagerProvider,
      final Provider<Function1<Card2, Boolean>> cardFilterProvider) {
    this.component = component;
    this.layoutManagerProvider = layoutManagerProvider;
    this.cardFilterProvider = cardFilterProvider;
  }

  @Override
  public ListRenderer get() {
    // Java evaluates arguments left to right, so the layout configuration is fetched before the
    // card filter, and if the first Provider throws, the second is never asked.
    return provideCardListLayout(component, layoutManagerProvider.get(), cardFilterProvider.get());
  }

  public static CardListLayoutFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<PrismLayoutConfiguration> layoutManagerProvider,
      final Provider<Function1<Card2, Boolean>> cardFilterProvider) {
    return new CardListLayoutFactory(component, layoutManagerProvider, cardFilterProvider);
  }

  public static ListRenderer provideCardListLayout(
      final ArticleLayoutComponentFeedDependenciesModule instance,
      final PrismLayoutConfiguration layoutManagerProvider,
      final Function1<Card2, Boolean> cardFilterProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideListFactory(layoutManagerProvider, cardFilterProvider));
  }
}
