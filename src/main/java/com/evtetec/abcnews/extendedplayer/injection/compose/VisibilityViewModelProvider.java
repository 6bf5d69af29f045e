/*
 * Builds a ViewModelLifecycle from an AccessibilityMonitor through the module's
 * provideVisibilityViewModel; its input is the type the monitor factory produces from an
 * AccessibilityManager. A null result throws NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

public abstract class VisibilityViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideVisibilityViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, AccessibilityMonitor accessibilityMonitor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideVisibilityViewModel(accessibilityMonitor));
  }
}
