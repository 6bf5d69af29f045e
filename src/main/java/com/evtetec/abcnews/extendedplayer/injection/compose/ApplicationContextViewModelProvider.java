/*
 * Yields a ViewModelLifecycle by passing the Application to the module's provideErrorViewModel and
 * returning whatever that method builds.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import android.app.Application;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

public abstract class ApplicationContextViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideApplicationContextViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, Application application) {
    // A null result from the module fails here with NullPointerException instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideErrorViewModel(application));
  }
}
