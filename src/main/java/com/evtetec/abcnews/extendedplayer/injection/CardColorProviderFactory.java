/*
 * Supplies a CardColorProvider by calling the feed module's provideCardHelper. get() and the
 * static method share that single path. Nothing is cached, so every get() asks the module again,
 * and a null result becomes a NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.prism.cards.compose.helper.CardColorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardColorProviderFactory implements Factory<CardColorProvider> {
  private final ExtendedPlayerFeedModule module;

  public CardColorProviderFactory(ExtendedPlayerFeedModule module) {
    this.module = module;
  }

  public static CardColorProviderFactory create(ExtendedPlayerFeedModule module) {
    return new CardColorProviderFactory(module);
  }

  public static CardColorProvider provideCardColorProvider(ExtendedPlayerFeedModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCardHelper());
  }

  @Override
  public CardColorProvider get() {
    return provideCardColorProvider(module);
  }
}
