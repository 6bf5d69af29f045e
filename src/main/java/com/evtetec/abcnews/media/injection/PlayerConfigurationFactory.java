/*
 * Supplies a FeatureProvider from MediaPlayerModule2.createConfigurationManager. That method takes
 * no arguments, so the factory holds only the module. Every get() calls the module again, and a
 * null result becomes a NullPointerException instead of an injected value.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.configuration.FeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerConfigurationFactory implements Factory<FeatureProvider> {
  private final MediaPlayerModule2 module;

  public PlayerConfigurationFactory(MediaPlayerModule2 module) {
    this.module = module;
  }

  @Override
  public FeatureProvider get() {
    return provideConfiguration(module);
  }

  public static PlayerConfigurationFactory create(MediaPlayerModule2 module) {
    return new PlayerConfigurationFactory(module);
  }

  /** Proxies {@link MediaPlayerModule2#createConfigurationManager()}. */
  public static FeatureProvider provideConfiguration(MediaPlayerModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.createConfigurationManager());
  }
}
