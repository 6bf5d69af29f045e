/*
 * Supplies an AccessibilityManager by resolving an Application from its provider and passing it to
 * the VideoInjection module's getAccessibilityManager. The static method makes the module call and
 * the null check itself, so code that already holds both inputs can skip the provider. get() only
 * resolves the Application and delegates.
 */
package com.evtetec.media.video.injection;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private final VideoInjection module;

  private final Provider<Application> applicationProvider;

  public ProvideAccessibilityManagerFactory(VideoInjection module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideAccessibilityManagerFactory create(VideoInjection module, Provider<Application> applicationProvider) {
    return new ProvideAccessibilityManagerFactory(module, applicationProvider);
  }

  public static AccessibilityManager getAccessibilityManager(VideoInjection instance, Application application) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getAccessibilityManager(application));
  }

  @Override
  public AccessibilityManager get() {
    return getAccessibilityManager(module, applicationProvider.get());
  }
}
