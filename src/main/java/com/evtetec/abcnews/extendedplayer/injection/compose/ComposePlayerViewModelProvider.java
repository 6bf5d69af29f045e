package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class ComposePlayerViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  /**
   * Builds the module's analytics view model around the shared player analytics tracker.
   */
  public static ViewModelLifecycle provideComposePlayerViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule,
      PlayerAnalyticsTracker playerAnalyticsTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideAnalyticsViewModel(playerAnalyticsTracker));
  }
}
