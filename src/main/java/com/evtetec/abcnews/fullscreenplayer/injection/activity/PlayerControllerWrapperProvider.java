package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Passes the FullscreenIntent from initialIntentProvider through initialIntent(). Input and output
 * share one type, so the two bindings must differ by qualifier or Dagger reports a cycle.
 */
public final class PlayerControllerWrapperProvider implements Factory<FullscreenIntent> {
  private final FullscreenPlayerInjection module;

  private final Provider<FullscreenIntent> initialIntentProvider;

  public PlayerControllerWrapperProvider(FullscreenPlayerInjection module,
      Provider<FullscreenIntent> initialIntentProvider) {
    this.module = module;
    this.initialIntentProvider = initialIntentProvider;
  }

  public static PlayerControllerWrapperProvider create(FullscreenPlayerInjection module,
      Provider<FullscreenIntent> initialIntentProvider) {
    return new PlayerControllerWrapperProvider(module, initialIntentProvider);
  }

  public static FullscreenIntent provideIntent(FullscreenPlayerInjection instance,
      FullscreenIntent intent) {
    return Preconditions.checkNotNullFromProvides(instance.initialIntent(intent));
  }

  @Override
  public FullscreenIntent get() {
    return provideIntent(module, initialIntentProvider.get());
  }
}
