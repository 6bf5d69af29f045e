/*
 * Supplies the starting WelcomeScreenViewState by calling
 * WelcomeScreenViewModelModule.provideDefaultViewState, which takes no inputs.
 * WelcomeScreenViewModelFactory reads it once per view model it builds. The static
 * provideStateViewModel throws NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeScreenStateViewModelFactory implements Factory<WelcomeScreenViewState> {
  private final WelcomeScreenViewModelModule module;

  public WelcomeScreenStateViewModelFactory(WelcomeScreenViewModelModule module) {
    this.module = module;
  }

  public static WelcomeScreenStateViewModelFactory create(WelcomeScreenViewModelModule module) {
    return new WelcomeScreenStateViewModelFactory(module);
  }

  public static WelcomeScreenViewState provideStateViewModel(WelcomeScreenViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultViewState());
  }

  @Override
  public WelcomeScreenViewState get() {
    return provideStateViewModel(module);
  }
}
