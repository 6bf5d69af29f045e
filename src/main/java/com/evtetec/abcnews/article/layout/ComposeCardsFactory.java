package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.cuento.compose.abcnews.components.AbcLeadImmersiveVideoPlayerComponentBinder;
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the lead immersive video card renderer by asking the module to pick a binder. Each
 * get() builds a fresh result from the current provider values, and nothing is cached in this
 * class.
 */
public final class ComposeCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  private final Provider<AbcLeadImmersiveVideoPlayerComponentBinder> composeComponentProvider;

  /**
   * This provider has the same type that this factory produces. It must therefore be bound to some
   * other renderer. If it were bound back to this factory, get() would call itself without end.
   */
  private final Provider<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> cardsProvider;

  private final Provider<ServiceSubcomponent> settingsProvider;

  public ComposeCardsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<AbcLeadImmersiveVideoPlayerComponentBinder> composeComponentProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> cardsProvider,
      Provider<ServiceSubcomponent> settingsProvider) {
    this.module = module;
    this.composeComponentProvider = composeComponentProvider;
    this.cardsProvider = cardsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ComposeCardsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<AbcLeadImmersiveVideoPlayerComponentBinder> composeComponentProvider,
      Provider<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> cardsProvider,
      Provider<ServiceSubcomponent> settingsProvider) {
    return new ComposeCardsFactory(module, composeComponentProvider, cardsProvider, settingsProvider);
  }

  public static CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> provideComposeCards(
      ArticleLayoutComponentFeedDependenciesModule module,
      AbcLeadImmersiveVideoPlayerComponentBinder composeComponent,
      CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> cards,
      ServiceSubcomponent settings) {
    // The arguments follow selectImmersiveVideoBinder's parameter order: binder, then renderer,
    // then settings.
    return Preconditions.checkNotNullFromProvides(module.selectImmersiveVideoBinder(composeComponent, cards, settings));
  }

  @Override
  public CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> get() {
    // Java evaluates the arguments left to right before the call. A provider that throws stops the
    // build before the module is reached.
    return provideComposeCards(module, composeComponentProvider.get(), cardsProvider.get(), settingsProvider.get());
  }
}
