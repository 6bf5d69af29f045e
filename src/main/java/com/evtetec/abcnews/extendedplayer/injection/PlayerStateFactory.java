/*
 * Supplies the PlayerSideEffectFactory from the view model module's createSideEffectHandler, the
 * type ExtendedPlayerViewModelFactory receives as a provider. Each get() calls the module again,
 * and a null result is rejected with a NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerStateFactory implements Factory<PlayerSideEffectFactory> {
  private final ExtendedPlayerViewModelModule module;

  public PlayerStateFactory(ExtendedPlayerViewModelModule module) {
    this.module = module;
  }

  public static PlayerStateFactory create(ExtendedPlayerViewModelModule module) {
    return new PlayerStateFactory(module);
  }

  public static PlayerSideEffectFactory providePlayerState(ExtendedPlayerViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createSideEffectHandler());
  }

  @Override
  public PlayerSideEffectFactory get() {
    return providePlayerState(module);
  }
}
