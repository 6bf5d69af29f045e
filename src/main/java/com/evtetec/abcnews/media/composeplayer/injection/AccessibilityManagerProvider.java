/*
 * Builds an AccessibilityManager for injection by handing the Application resolved from its
 * provider to ComposePlayerModule.provideAccessibilityManager. The instance get() and the static
 * provideAccessibilityManager share one path, so code that already holds an Application can call
 * the static method and skip the Provider.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessibilityManagerProvider implements Factory<AccessibilityManager> {
  private final ComposePlayerModule module;

  private final Provider<Application> application;

  public AccessibilityManagerProvider(ComposePlayerModule module,
      Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static AccessibilityManagerProvider create(ComposePlayerModule module,
      Provider<Application> application) {
    return new AccessibilityManagerProvider(module, application);
  }

  public static AccessibilityManager provideAccessibilityManager(ComposePlayerModule module,
      Application application) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideAccessibilityManager(application));
  }

  @Override
  public AccessibilityManager get() {
    return provideAccessibilityManager(module, application.get());
  }
}
