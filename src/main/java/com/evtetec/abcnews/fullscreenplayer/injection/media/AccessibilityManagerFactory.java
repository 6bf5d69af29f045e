/*
 * Supplies the platform AccessibilityManager to the dependency graph by asking UiFeatureModule for
 * it with the Application. A null result fails at once.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AccessibilityManagerFactory implements Factory<AccessibilityManager> {
    public static AccessibilityManager provideAccessibilityManager(UiFeatureModule uiFeatureModule, Application application) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.getAccessibilityManager(application));
    }
}
