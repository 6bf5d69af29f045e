/*
 * Builds a ViewModelLifecycle from the CastComponent through the module's
 * provideChromecastViewModel, so the cast component must be resolvable first; a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class LoaderViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideLoaderViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, CastComponent castComponent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideChromecastViewModel(castComponent));
  }
}
