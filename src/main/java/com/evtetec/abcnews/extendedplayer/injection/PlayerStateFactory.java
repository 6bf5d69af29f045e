package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PlayerSideEffectFactory from createSideEffectHandler and needs nothing beyond the
 * module.
 */
public final class PlayerStateFactory implements Factory<PlayerSideEffectFactory> {
  private final ExtendedPlayerModule2 module;

  public PlayerStateFactory(ExtendedPlayerModule2 module) {
    this.module = module;
  }

  public static PlayerStateFactory create(ExtendedPlayerModule2 module) {
    return new PlayerStateFactory(module);
  }

  public static PlayerSideEffectFactory providePlayerState(ExtendedPlayerModule2 module) {
    // A null side-effect factory throws NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.createSideEffectHandler());
  }

  @Override
  public PlayerSideEffectFactory get() {
    return providePlayerState(module);
  }
}
