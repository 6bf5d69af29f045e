/*
 * Produces the WelcomeScreenSideEffectFactory by calling
 * WelcomeScreenViewModelModule.createSideEffectFactory, which takes no inputs.
 * WelcomeScreenViewModelFactory receives this binding as a Provider, so how often this runs is up
 * to its module.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeScreenActionViewModelFactory
    implements Factory<WelcomeScreenSideEffectFactory> {
  private final WelcomeScreenViewModelModule module;

  public WelcomeScreenActionViewModelFactory(WelcomeScreenViewModelModule module) {
    this.module = module;
  }

  public static WelcomeScreenActionViewModelFactory create(WelcomeScreenViewModelModule module) {
    return new WelcomeScreenActionViewModelFactory(module);
  }

  public static WelcomeScreenSideEffectFactory provideActionViewModel(
      WelcomeScreenViewModelModule module) {
    // A null from createSideEffectFactory throws NullPointerException here instead of reaching the
    // view model.
    return Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
  }

  @Override
  public WelcomeScreenSideEffectFactory get() {
    return provideActionViewModel(module);
  }
}
