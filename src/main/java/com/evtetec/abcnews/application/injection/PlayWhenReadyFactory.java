/*
 * Supplies a PlayWhenReadyStore from AppServicesModule.providePlayWhenReady, which takes no
 * inputs; a null result is rejected.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayWhenReadyFactory implements Factory<PlayWhenReadyStore> {
  private final AppServicesModule module;

  public PlayWhenReadyFactory(AppServicesModule module) {
    this.module = module;
  }

  public static PlayWhenReadyFactory create(AppServicesModule module) {
    return new PlayWhenReadyFactory(module);
  }

  /**
   * Throws NullPointerException on null and keeps no instance, so each call reaches the module.
   */
  public static PlayWhenReadyStore proxyProvide(AppServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayWhenReady());
  }

  @Override
  public PlayWhenReadyStore get() {
    return proxyProvide(module);
  }
}
