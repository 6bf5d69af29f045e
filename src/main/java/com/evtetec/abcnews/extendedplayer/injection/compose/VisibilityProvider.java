/*
 * Turns the AccessibilityManager into an AccessibilityMonitor through the module's
 * provideVisibilityService, so the manager binding must be resolvable first; a null monitor throws
 * NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

public abstract class VisibilityProvider implements dagger.internal.Factory<AccessibilityMonitor> {
  public static AccessibilityMonitor provideVisibility(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, AccessibilityManager accessibilityManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideVisibilityService(accessibilityManager));
  }
}
