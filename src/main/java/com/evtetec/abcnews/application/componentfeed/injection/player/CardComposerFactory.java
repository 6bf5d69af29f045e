/*
 * Builds the card renderer registry Builder by resolving one renderer for RegularCard and one for
 * EnhancedCard and passing both to PlayerBinderModule.createCardBinderRegistry. Both renderers are
 * resolved on every get() before the module call, and a null Builder is rejected with
 * NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.prism.card.EnhancedCard;
import com.evtetec.prism.card.RegularCard;
import com.evtetec.prism.cards.compose.StandardCardRenderer;
import com.evtetec.prism.cards.compose.registry.Builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardComposerFactory implements Factory<Builder> {
  private final PlayerBinderModule module;

  /**
   * Holds the RegularCard renderer while bannerBinder holds the EnhancedCard one, so the generic
   * types stop the two from being swapped without a compile error.
   */
  private final Provider<StandardCardRenderer<RegularCard>> tileBinder;

  private final Provider<StandardCardRenderer<EnhancedCard>> bannerBinder;

  public CardComposerFactory(PlayerBinderModule module,
      Provider<StandardCardRenderer<RegularCard>> tileBinder,
      Provider<StandardCardRenderer<EnhancedCard>> bannerBinder) {
    this.module = module;
    this.tileBinder = tileBinder;
    this.bannerBinder = bannerBinder;
  }

  public static CardComposerFactory create(PlayerBinderModule module,
      Provider<StandardCardRenderer<RegularCard>> tileBinder,
      Provider<StandardCardRenderer<EnhancedCard>> bannerBinder) {
    return new CardComposerFactory(module, tileBinder, bannerBinder);
  }

  public static Builder provideCardComposer(PlayerBinderModule module,
      StandardCardRenderer<RegularCard> tileBinder,
      StandardCardRenderer<EnhancedCard> bannerBinder) {

    return Preconditions.checkNotNullFromProvides(module.createCardBinderRegistry(tileBinder, bannerBinder));
  }

  @Override
  public Builder get() {
    // tileBinder is resolved before bannerBinder, so any work done building the RegularCard
    // renderer happens first.
    return provideCardComposer(module, tileBinder.get(), bannerBinder.get());
  }
}
