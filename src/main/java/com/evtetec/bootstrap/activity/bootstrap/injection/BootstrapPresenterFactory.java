/*
 * Returns the SplashAnimationEvents exposed by
 * BootstrapDependencies.getBootstrapSplashAnimationEvents, querying the dependencies object given
 * at construction on each get(). A null value raises NullPointerException.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapPresenterFactory implements Factory<SplashAnimationEvents> {
  private final BootstrapDependencies module;

  public BootstrapPresenterFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public SplashAnimationEvents get() {
    return proxyProvidePresenter(module);
  }

  public static BootstrapPresenterFactory create(BootstrapDependencies module) {
    return new BootstrapPresenterFactory(module);
  }

  public static SplashAnimationEvents proxyProvidePresenter(BootstrapDependencies instance) {
    // The factory holds no state besides the dependencies reference, so it adds no caching of its
    // own.
    return Preconditions.checkNotNullFromProvides(instance.getBootstrapSplashAnimationEvents());
  }
}
