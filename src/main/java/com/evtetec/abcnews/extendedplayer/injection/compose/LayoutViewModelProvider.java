/*
 * Returns the ViewModelLifecycle built by the module's no-argument provideNavigationViewModel; a
 * null result throws NullPointerException rather than being injected.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class LayoutViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideLayoutViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideNavigationViewModel());
  }
}
