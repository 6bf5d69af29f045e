/*
 * Supplies one video card renderer for AbcVideoComponentDetail. It resolves two candidate
 * renderers of the same type plus the service subcomponent, and the module's
 * selectVideoPlayerBinder returns the renderer to use. The choice is made inside the module from
 * these three inputs. This class only resolves them in a fixed order and turns a null result into
 * a NullPointerException.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CombinedCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  /**
   * videoPlayerBindingProvider and videoPlayerComposeProvider share one generic type, so the compiler cannot
   * catch a swap. The primary one must stay first in the constructor, in create() and in the call
   * below.
   */
  private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerBindingProvider;

  private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerComposeProvider;

  /**
   * The only input besides the two candidates, passed last to selectVideoPlayerBinder.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public CombinedCardsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerBindingProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerComposeProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.videoPlayerBindingProvider = videoPlayerBindingProvider;
    this.videoPlayerComposeProvider = videoPlayerComposeProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static CombinedCardsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerBindingProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerComposeProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new CombinedCardsFactory(module, videoPlayerBindingProvider, videoPlayerComposeProvider, serviceSubcomponentProvider);
  }

  /**
   * Callable directly with already-built candidates; the same ordering rule for the two same-typed
   * parameters applies here as for the providers.
   */
  public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideCombinedCards(
      ArticleLayoutComponentFeedDependenciesModule module,
      CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> videoPlayerBinding,
      CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> videoPlayerCompose,
      ServiceSubcomponent serviceSubcomponent) {
    // Both candidates are already built before the module runs, so each get() pays for creating
    // both, regardless of what comes back.
    return Preconditions.checkNotNullFromProvides(module.selectVideoPlayerBinder(videoPlayerBinding, videoPlayerCompose, serviceSubcomponent));
  }

  @Override
  public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
    // Java evaluates these arguments left to right, so the providers run in field order, and an
    // exception in one skips the rest and the module call.
    return provideCombinedCards(module, videoPlayerBindingProvider.get(), videoPlayerComposeProvider.get(), serviceSubcomponentProvider.get());
  }
}
