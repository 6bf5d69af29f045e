/*
 * Dagger factory that supplies the ViewMenuSideEffectFactory from
 * ViewMenuViewModelModule.provideSideEffectFactory with no other inputs. The module is its only
 * state, so each get() is a plain delegation.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.viewMenu.viewmodel.ViewMenuSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMenuSideEffectFactoryFactory implements Factory<ViewMenuSideEffectFactory> {
  private final ViewMenuViewModelModule module;

  public ViewMenuSideEffectFactoryFactory(ViewMenuViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewMenuSideEffectFactory get() {
    return provideInstance(module);
  }

  public static ViewMenuSideEffectFactory provideInstance(ViewMenuViewModelModule module) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
  }

  public static ViewMenuSideEffectFactoryFactory create(ViewMenuViewModelModule module) {
    return new ViewMenuSideEffectFactoryFactory(module);
  }
}
