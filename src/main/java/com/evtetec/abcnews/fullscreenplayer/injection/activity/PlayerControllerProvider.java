/*
 * Produces the screen's starting FullscreenIntent by taking the String that idProvider binds and
 * passing it to FullscreenPlayerInjection.initialIntentFor.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerControllerProvider implements Factory<FullscreenIntent> {
  private final FullscreenPlayerInjection module;

  /**
   * Resolved on every get(), so the id is read at the moment the intent is built and not when this
   * factory is created.
   */
  private final Provider<String> idProvider;

  public PlayerControllerProvider(FullscreenPlayerInjection module,
      Provider<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static PlayerControllerProvider create(FullscreenPlayerInjection module,
      Provider<String> idProvider) {
    return new PlayerControllerProvider(module, idProvider);
  }

  public static FullscreenIntent provideIntent(FullscreenPlayerInjection instance, String id) {
    // If initialIntentFor returns null for the id, the call throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.initialIntentFor(id));
  }

  @Override
  public FullscreenIntent get() {
    return provideIntent(module, idProvider.get());
  }
}
