/*
 * Wraps a PlayerAnalyticsTracker into a ViewModelLifecycle by passing it to
 * ComposePlayerModule.provideTracker. get() resolves the tracker provider each time. When that
 * provider is PlayerProvider, which keeps no instance, a fresh tracker is built from its four
 * inputs unless the graph scopes it.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerViewModelWithConfigProvider implements Factory<ViewModelLifecycle> {
  private final ComposePlayerModule module;

  private final Provider<PlayerAnalyticsTracker> playerAnalyticsTracker;

  public PlayerViewModelWithConfigProvider(ComposePlayerModule module,
      Provider<PlayerAnalyticsTracker> playerAnalyticsTracker) {
    this.module = module;
    this.playerAnalyticsTracker = playerAnalyticsTracker;
  }

  public static PlayerViewModelWithConfigProvider create(ComposePlayerModule module,
      Provider<PlayerAnalyticsTracker> playerAnalyticsTracker) {
    return new PlayerViewModelWithConfigProvider(module, playerAnalyticsTracker);
  }

  public static ViewModelLifecycle provideViewModel(ComposePlayerModule module,
      PlayerAnalyticsTracker playerAnalyticsTracker) {
    // This one-argument provideTracker on ComposePlayerModule is separate from the four-argument
    // provideTracker on PlayerModule that builds the tracker itself.
    return Preconditions.checkNotNullFromProvides(module.provideTracker(playerAnalyticsTracker));
  }

  @Override
  public ViewModelLifecycle get() {
    return provideViewModel(module, playerAnalyticsTracker.get());
  }
}
