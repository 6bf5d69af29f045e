/*
 * Supplies SplashAnimationEvents from BootstrapModule.provideBootstrapSplashAnimationEvents, which
 * takes no inputs; BootstrapInjectorFactory consumes this type.
 */
package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapRouterFactory implements Factory<SplashAnimationEvents> {
  private final BootstrapModule module;

  public BootstrapRouterFactory(BootstrapModule module) {
    this.module = module;
  }

  public static BootstrapRouterFactory create(BootstrapModule module) {
    return new BootstrapRouterFactory(module);
  }

  public static SplashAnimationEvents provideBootstrapRouter(BootstrapModule module) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideBootstrapSplashAnimationEvents());
  }

  @Override
  public SplashAnimationEvents get() {
    // Every call asks the module again; this factory keeps no instance.
    return provideBootstrapRouter(module);
  }
}
