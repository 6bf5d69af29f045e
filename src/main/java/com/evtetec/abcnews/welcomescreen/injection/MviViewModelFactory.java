/*
 * Hands out the MviTracker that WelcomeScreenDependencies returns from getBreadCrumber. Each get()
 * calls the getter again through the static provideMviViewModel, and a null result becomes a
 * NullPointerException instead of a null tracker.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {
  private final WelcomeScreenDependencies module;

  public MviViewModelFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static MviViewModelFactory create(WelcomeScreenDependencies module) {
    return new MviViewModelFactory(module);
  }

  public static MviTracker provideMviViewModel(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return provideMviViewModel(module);
  }
}
