/*
 * Supplies an AccessibilityManager to Dagger. It resolves the Application provider on each get()
 * call and hands the result to PlayerServicesModule.getAccessibilityManager. The static provide
 * method lets component code build the manager without a factory instance.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private final PlayerServicesModule module;

  private final Provider<Application> application;

  public AccessibilityManagerFactory(PlayerServicesModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static AccessibilityManagerFactory create(PlayerServicesModule module,
      Provider<Application> application) {
    return new AccessibilityManagerFactory(module, application);
  }

  public static AccessibilityManager provideAccessibilityManager(PlayerServicesModule module,
      Application application) {

    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing manager fails here at injection time instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(module.getAccessibilityManager(application));
  }

  @Override
  public AccessibilityManager get() {
    // application.get() runs on every call and nothing is cached in this factory, so reuse of the
    // manager depends only on how the bindings are scoped.
    return provideAccessibilityManager(module, application.get());
  }
}
