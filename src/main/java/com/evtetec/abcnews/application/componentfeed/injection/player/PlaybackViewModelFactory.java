/*
 * Returns a ViewModelLifecycle built by PlayerServicesModule.createPlayerStateViewModel, needing
 * only the module.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackViewModelFactory implements Factory<ViewModelLifecycle> {
  private final PlayerServicesModule module;

  public PlaybackViewModelFactory(PlayerServicesModule module) {
    this.module = module;
  }

  public static PlaybackViewModelFactory create(PlayerServicesModule module) {
    return new PlaybackViewModelFactory(module);
  }

  public static ViewModelLifecycle providePlaybackViewModel(PlayerServicesModule module) {
    // The module call runs on every invocation, and its result must be non-null or
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createPlayerStateViewModel());
  }

  @Override
  public ViewModelLifecycle get() {
    // Delegates to the static method, so both paths share one null check.
    return providePlaybackViewModel(module);
  }
}
