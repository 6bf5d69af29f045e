/*
 * Returns the ViewModelLifecycle from the module's no-argument provideCoreViewModel, turning a
 * null result into a NullPointerException before injection.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class SessionViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideSessionViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideCoreViewModel());
  }
}
