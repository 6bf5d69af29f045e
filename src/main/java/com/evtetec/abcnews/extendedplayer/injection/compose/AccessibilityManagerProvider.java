/*
 * Supplies the AccessibilityManager binding by passing the Application to
 * ExtendedPlayerComposeModule.provideAccessibilityManager.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityManagerProvider implements dagger.internal.Factory<AccessibilityManager> {
  public static AccessibilityManager provideAccessibilityManager(
      ExtendedPlayerComposeModule extendedPlayerComposeModule, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // manager is never injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideAccessibilityManager(application));
  }
}
