/*
 * Supplies an ActivityActionSource by asking the BootstrapDependencies given at construction for
 * getApplicationVersionCheckService on each get(). A null result is rejected with
 * NullPointerException.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapModelFactory implements Factory<ActivityActionSource> {
  private final BootstrapDependencies module;

  public BootstrapModelFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public ActivityActionSource get() {
    return proxyProvideModel(module);
  }

  public static BootstrapModelFactory create(BootstrapDependencies module) {
    return new BootstrapModelFactory(module);
  }

  public static ActivityActionSource proxyProvideModel(BootstrapDependencies instance) {
    // The getter's result is used as an ActivityActionSource exactly as returned, with no
    // conversion.
    return Preconditions.checkNotNullFromProvides(instance.getApplicationVersionCheckService());
  }
}
