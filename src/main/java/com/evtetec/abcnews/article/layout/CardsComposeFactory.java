/*
 * Produces the ComponentCatalog by passing ComposeComponents and a video StandardCardRenderer,
 * fetched from their Providers, to the module's createStickyComponentCatalog. The static
 * provideCardsCompose takes already-resolved values, so a caller holding real instances can skip
 * the Providers and create().
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer;
import com.evtetec.prism.cards.compose.ComponentCatalog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsComposeFactory implements Factory<ComponentCatalog> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  private final Provider<ComposeComponents> composeProvider;

  /**
   * Renderer typed on AbcVideoComponentDetail, handed to the catalog builder as its second
   * argument.
   */
  private final Provider<StandardCardRenderer<AbcVideoComponentDetail>> helperProvider;

  public CardsComposeFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ComposeComponents> composeProvider,
      final Provider<StandardCardRenderer<AbcVideoComponentDetail>> helperProvider) {
    this.component = component;
    this.composeProvider = composeProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ComponentCatalog get() {
    // Each call fetches both dependencies again and calls the module again; this class keeps no
    // result.
    return provideCardsCompose(component, composeProvider.get(), helperProvider.get());
  }

  public static CardsComposeFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ComposeComponents> composeProvider,
      final Provider<StandardCardRenderer<AbcVideoComponentDetail>> helperProvider) {
    return new CardsComposeFactory(component, composeProvider, helperProvider);
  }

  public static ComponentCatalog provideCardsCompose(
      final ArticleLayoutComponentFeedDependenciesModule instance,
      final ComposeComponents composeProvider,
      final StandardCardRenderer<AbcVideoComponentDetail> helperProvider) {
    // A null catalog from the module becomes a NullPointerException here, so get() either returns
    // a non-null ComponentCatalog or throws.
    return Preconditions.checkNotNullFromProvides(instance.createStickyComponentCatalog(composeProvider, helperProvider));
  }
}
