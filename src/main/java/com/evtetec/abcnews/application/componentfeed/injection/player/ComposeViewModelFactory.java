/*
 * Wraps a PlayerAnalyticsTracker as a ViewModelLifecycle via PlayerServicesModule.wrapTracker,
 * resolving the tracker each time get() runs and rejecting a null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeViewModelFactory implements Factory<ViewModelLifecycle> {
  private final PlayerServicesModule module;

  /**
   * Supplies the PlayerAnalyticsTracker lazily, once per get() call, rather than at construction.
   */
  private final Provider<PlayerAnalyticsTracker> composePlayer;

  public ComposeViewModelFactory(PlayerServicesModule module,
      Provider<PlayerAnalyticsTracker> composePlayer) {
    this.module = module;
    this.composePlayer = composePlayer;
  }

  public static ComposeViewModelFactory create(PlayerServicesModule module,
      Provider<PlayerAnalyticsTracker> composePlayer) {
    return new ComposeViewModelFactory(module, composePlayer);
  }

  public static ViewModelLifecycle provideComposeViewModel(PlayerServicesModule module,
      PlayerAnalyticsTracker composePlayer) {

    // The value wrapTracker returns is null-checked here, so a missing wrapper surfaces as
    // NullPointerException during injection.
    return Preconditions.checkNotNullFromProvides(module.wrapTracker(composePlayer));
  }

  @Override
  public ViewModelLifecycle get() {
    return provideComposeViewModel(module, composePlayer.get());
  }
}
