package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.model.abcnews.AbcShopEmbedComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Shop embed card renderer. It needs only the navigation subcomponent, which is fetched again on
 * every get().
 */
public final class ModelCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcShopEmbedComponentDetail>> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

  public ModelCardsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider) {
    this.module = module;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
  }

  public static ModelCardsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider) {
    return new ModelCardsFactory(module, navigatorSubcomponentProvider);
  }

  public static CardRenderer.StandardCardRenderer<AbcShopEmbedComponentDetail> provideModelCards(
      ArticleLayoutComponentFeedDependenciesModule module,
      NavigationSubcomponent2 navigatorSubcomponent) {
    // The module receives the subcomponent as it is, with no other inputs.
    return Preconditions.checkNotNullFromProvides(module.createShopEmbedBinder(navigatorSubcomponent));
  }

  @Override
  public CardRenderer.StandardCardRenderer<AbcShopEmbedComponentDetail> get() {
    return provideModelCards(module, navigatorSubcomponentProvider.get());
  }
}
