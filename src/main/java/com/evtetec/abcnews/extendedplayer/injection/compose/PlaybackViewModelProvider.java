/*
 * Supplies the ViewModelLifecycle returned by the module's no-argument provideAutoHideViewModel,
 * rejecting a null result with NullPointerException before injection.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class PlaybackViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle providePlaybackViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideAutoHideViewModel());
  }
}
