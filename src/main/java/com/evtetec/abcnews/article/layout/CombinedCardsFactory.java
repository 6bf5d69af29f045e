package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Combines two renderers of one type into a third of that same type, using the settings
 * subcomponent to decide between them.
 */
public final class CombinedCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  /**
   * primaryCardsProvider and secondaryCardsProvider share one generic type, so the compiler cannot
   * catch a swap. The primary one must stay first in the constructor, in create() and in the call
   * below.
   */
  private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> primaryCardsProvider;

  private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> secondaryCardsProvider;

  private final Provider<ServiceSubcomponent> settingsProvider;

  public CombinedCardsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> primaryCardsProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> secondaryCardsProvider,
      Provider<ServiceSubcomponent> settingsProvider) {
    this.module = module;
    this.primaryCardsProvider = primaryCardsProvider;
    this.secondaryCardsProvider = secondaryCardsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CombinedCardsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> primaryCardsProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> secondaryCardsProvider,
      Provider<ServiceSubcomponent> settingsProvider) {
    return new CombinedCardsFactory(module, primaryCardsProvider, secondaryCardsProvider, settingsProvider);
  }

  public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideCombinedCards(
      ArticleLayoutComponentFeedDependenciesModule module,
      CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> primaryCards,
      CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> secondaryCards,
      ServiceSubcomponent settings) {
    // selectVideoPlayerBinder takes the primary renderer first, then the secondary, then settings.
    return Preconditions.checkNotNullFromProvides(module.selectVideoPlayerBinder(primaryCards, secondaryCards, settings));
  }

  @Override
  public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
    // Both candidate renderers are built on every get(), whichever one the module returns.
    return provideCombinedCards(module, primaryCardsProvider.get(), secondaryCardsProvider.get(), settingsProvider.get());
  }
}
