/*
 * Supplies a CardTextStyleProvider by calling the feed module's provideListHelper. get() delegates
 * to the static method, which calls the module each time without caching.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardTextStyleProviderFactory implements Factory<CardTextStyleProvider> {
  private final ExtendedPlayerFeedModule module;

  public CardTextStyleProviderFactory(ExtendedPlayerFeedModule module) {
    this.module = module;
  }

  public static CardTextStyleProviderFactory create(ExtendedPlayerFeedModule module) {
    return new CardTextStyleProviderFactory(module);
  }

  public static CardTextStyleProvider provideCardTextStyleProvider(ExtendedPlayerFeedModule module) {
    // A null from the module is turned into a NullPointerException here rather than reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(module.provideListHelper());
  }

  @Override
  public CardTextStyleProvider get() {
    return provideCardTextStyleProvider(module);
  }
}
