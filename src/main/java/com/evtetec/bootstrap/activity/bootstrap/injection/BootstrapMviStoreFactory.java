/*
 * Produces the bootstrap screen's SideEffectHandler by passing the current Activity and an
 * ActivityHelper, both resolved on each get(), to BootstrapModule.createRouter. The module's
 * result is checked for null; the two inputs are not.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapMviStoreFactory implements Factory<SideEffectHandler> {
  private final BootstrapModule module;

  /**
   * Read at get() time, so the handler is built against whichever Activity the provider returns at
   * that moment rather than one captured when the factory was created.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ActivityHelper> helperProvider;

  public BootstrapMviStoreFactory(
      BootstrapModule module,
      Provider<Activity> activityProvider,
      Provider<ActivityHelper> helperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SideEffectHandler get() {
    return proxyProvideMviStore(module, activityProvider.get(), helperProvider.get());
  }

  public static BootstrapMviStoreFactory create(
      BootstrapModule module,
      Provider<Activity> activityProvider,
      Provider<ActivityHelper> helperProvider) {
    return new BootstrapMviStoreFactory(module, activityProvider, helperProvider);
  }

  public static SideEffectHandler proxyProvideMviStore(
      BootstrapModule instance, Activity activity, ActivityHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.createRouter(activity, helper));
  }
}
