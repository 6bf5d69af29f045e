/*
 * Obtains a ViewModelLifecycle from the module's no-argument provideControlsExperienceViewModel,
 * so it needs nothing from the graph but the module; a null result raises NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class ControlsViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideControlsViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideControlsExperienceViewModel());
  }
}
