/*
 * Gives Dagger a PlayWhenReadyStore from PlayerServicesModule.createPlayWhenReadyViewModel, with
 * no inputs other than the module.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayWhenReadyFactory implements Factory<PlayWhenReadyStore> {
  /**
   * Static entry point that needs only the module; a null store throws NullPointerException.
   */
  public static PlayWhenReadyStore createPlayWhenReadyStore(PlayerServicesModule module) {
    return Preconditions.checkNotNullFromProvides(module.createPlayWhenReadyViewModel());
  }

  @Override
  public PlayWhenReadyStore get() {
    return createPlayWhenReadyStore(module);
  }

  private final PlayerServicesModule module;

  /**
   * The constructor is private and the class has no create method, so instances can only be made
   * from inside this class.
   */
  private PlayWhenReadyFactory(PlayerServicesModule module) {
    this.module = module;
  }
}
