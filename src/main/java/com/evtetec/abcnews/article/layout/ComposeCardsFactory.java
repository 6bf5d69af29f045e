/*
 * Supplies the renderer for lead immersive video components. It resolves a dedicated immersive
 * video binder, a standard renderer for the same detail type and the service subcomponent. The
 * module's selectImmersiveVideoBinder then returns the renderer to use from those three inputs.
 * Unlike the pair in CombinedCardsFactory, the two candidates here have different declared types.
 * A null from the module raises NullPointerException.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.cuento.compose.abcnews.components.AbcLeadImmersiveVideoPlayerComponentBinder;
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  /**
   * Its type is what ComposeComponentFactory supplies.
   */
  private final Provider<AbcLeadImmersiveVideoPlayerComponentBinder> abcLeadImmersiveVideoPlayerComponentBinderProvider;

  /**
   * Declared with the same type as this factory's own result.
   */
  private final Provider<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> abcLeadImmersiveVideoComposeBinderProvider;

  /**
   * Passed last to selectImmersiveVideoBinder, after both candidates.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Stores the three providers; none is called until get().
   */
  public ComposeCardsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<AbcLeadImmersiveVideoPlayerComponentBinder> abcLeadImmersiveVideoPlayerComponentBinderProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> abcLeadImmersiveVideoComposeBinderProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.abcLeadImmersiveVideoPlayerComponentBinderProvider = abcLeadImmersiveVideoPlayerComponentBinderProvider;
    this.abcLeadImmersiveVideoComposeBinderProvider = abcLeadImmersiveVideoComposeBinderProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static ComposeCardsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<AbcLeadImmersiveVideoPlayerComponentBinder> abcLeadImmersiveVideoPlayerComponentBinderProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> abcLeadImmersiveVideoComposeBinderProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new ComposeCardsFactory(module, abcLeadImmersiveVideoPlayerComponentBinderProvider, abcLeadImmersiveVideoComposeBinderProvider, serviceSubcomponentProvider);
  }

  /**
   * Callable directly when both candidates and the subcomponent are already built, bypassing the
   * providers.
   */
  public static CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> provideComposeCards(
      ArticleLayoutComponentFeedDependenciesModule module,
      AbcLeadImmersiveVideoPlayerComponentBinder abcLeadImmersiveVideoPlayerComponentBinder,
      CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> abcLeadImmersiveVideoComposeBinder,
      ServiceSubcomponent serviceSubcomponent) {
    // Both candidates are built before selection, so each get() pays for creating both, whatever
    // the module returns.
    return Preconditions.checkNotNullFromProvides(module.selectImmersiveVideoBinder(abcLeadImmersiveVideoPlayerComponentBinder, abcLeadImmersiveVideoComposeBinder, serviceSubcomponent));
  }

  /**
   * Arguments are resolved left to right, so a failure in one provider stops the rest and skips
   * the module call.
   */
  @Override
  public CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> get() {
    return provideComposeCards(module, abcLeadImmersiveVideoPlayerComponentBinderProvider.get(), abcLeadImmersiveVideoComposeBinderProvider.get(), serviceSubcomponentProvider.get());
  }
}
