/*
 * Supplies the CardActionDispatcher by handing the ComposeComponents subcomponent to the module's
 * provideComponentActionHandler. Six other factories in this package take this dispatcher type as
 * an input.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.prism.cards.compose.CardActionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeHelperFactory implements Factory<CardActionDispatcher> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  /**
   * Resolved on every get(), so each dispatcher is built from whatever subcomponent the provider
   * returns at that point.
   */
  private final Provider<ComposeComponents> componentComposeSubcomponentProvider;

  public ComposeHelperFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComposeComponents> componentComposeSubcomponentProvider) {
    this.module = module;
    this.componentComposeSubcomponentProvider = componentComposeSubcomponentProvider;
  }

  public static ComposeHelperFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComposeComponents> componentComposeSubcomponentProvider) {
    return new ComposeHelperFactory(module, componentComposeSubcomponentProvider);
  }

  /**
   * Callable directly with a subcomponent already in hand, bypassing the provider.
   */
  public static CardActionDispatcher provideCardsComposer(
      ArticleLayoutComponentFeedDependenciesModule module, ComposeComponents componentComposeSubcomponent) {
    // A null dispatcher becomes a NullPointerException here rather than reaching the factories
    // that consume it.
    return Preconditions.checkNotNullFromProvides(module.provideComponentActionHandler(componentComposeSubcomponent));
  }

  @Override
  public CardActionDispatcher get() {
    return provideCardsComposer(module, componentComposeSubcomponentProvider.get());
  }
}
