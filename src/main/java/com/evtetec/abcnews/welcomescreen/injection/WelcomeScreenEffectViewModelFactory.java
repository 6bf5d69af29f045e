/*
 * Supplies a WelcomeScreenReducer from WelcomeScreenViewModelModule.createViewStateFactory, a
 * method that needs no inputs. Each get() calls it again through the static
 * provideEffectViewModel, which throws NullPointerException on a null result. The reducer reaches
 * WelcomeScreenViewModelFactory as a Provider, not as a value.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeScreenEffectViewModelFactory implements Factory<WelcomeScreenReducer> {
  private final WelcomeScreenViewModelModule module;

  public WelcomeScreenEffectViewModelFactory(WelcomeScreenViewModelModule module) {
    this.module = module;
  }

  public static WelcomeScreenEffectViewModelFactory create(WelcomeScreenViewModelModule module) {
    return new WelcomeScreenEffectViewModelFactory(module);
  }

  public static WelcomeScreenReducer provideEffectViewModel(WelcomeScreenViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
  }

  @Override
  public WelcomeScreenReducer get() {
    return provideEffectViewModel(module);
  }
}
