/*
 * Yields a String that BootstrapModule.getAppLinkData derives from the current Activity, which is
 * fetched from its provider on each get(). The result is passed on without a null check, so
 * consumers must cope with null.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapActivityNameFactory implements Factory<String> {
  private final BootstrapModule module;

  private final Provider<Activity> activityProvider;

  public BootstrapActivityNameFactory(BootstrapModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // Only the Activity is resolved here; the module instance was fixed at construction.
    return proxyProvideActivityName(module, activityProvider.get());
  }

  public static BootstrapActivityNameFactory create(
      BootstrapModule module, Provider<Activity> activityProvider) {
    return new BootstrapActivityNameFactory(module, activityProvider);
  }

  // The provided value may be null, so it is not checked.
  public static String proxyProvideActivityName(BootstrapModule instance, Activity activity) {
    return instance.getAppLinkData(activity);
  }
}
