/*
 * Obtains a ViewModelLifecycle from the module's no-argument provideControlsViewModel and rejects
 * a null result with NullPointerException before injection.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class StateViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideStateViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideControlsViewModel());
  }
}
