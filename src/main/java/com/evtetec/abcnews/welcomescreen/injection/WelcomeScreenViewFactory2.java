/*
 * Exposes a WelcomeScreenIntent by calling WelcomeScreenInjector.provideView, which takes no
 * arguments. Each get() goes through the static provideView, and a null return becomes a
 * NullPointerException instead of an injected null.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeScreenViewFactory2 implements Factory<WelcomeScreenIntent> {
  private final WelcomeScreenInjector module;

  public WelcomeScreenViewFactory2(WelcomeScreenInjector module) {
    this.module = module;
  }

  public static WelcomeScreenViewFactory2 create(WelcomeScreenInjector module) {
    return new WelcomeScreenViewFactory2(module);
  }

  public static WelcomeScreenIntent provideView(WelcomeScreenInjector module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  @Override
  public WelcomeScreenIntent get() {
    return provideView(module);
  }
}
