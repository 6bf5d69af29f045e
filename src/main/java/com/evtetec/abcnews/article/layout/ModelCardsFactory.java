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

  private final Provider<NavigationSubcomponent2> appInjectionProvider;

  public ModelCardsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<NavigationSubcomponent2> appInjectionProvider) {
    this.module = module;
    this.appInjectionProvider = appInjectionProvider;
  }

  public static ModelCardsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<NavigationSubcomponent2> appInjectionProvider) {
    return new ModelCardsFactory(module, appInjectionProvider);
  }

  public static CardRenderer.StandardCardRenderer<AbcShopEmbedComponentDetail> provideModelCards(
      ArticleLayoutComponentFeedDependenciesModule module,
      NavigationSubcomponent2 appInjection) {
    // The module receives the subcomponent as it is, with no other inputs.
    return Preconditions.checkNotNullFromProvides(module.createShopEmbedBinder(appInjection));
  }

  @Override
  public CardRenderer.StandardCardRenderer<AbcShopEmbedComponentDetail> get() {
    return provideModelCards(module, appInjectionProvider.get());
  }
}
