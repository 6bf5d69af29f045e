/*
 * Dagger factory that supplies a ViewMenuViewState from
 * ViewMenuFeatureModule.createDefaultViewState with no other inputs. Each get() asks the module
 * again, so whether states are shared depends on the module.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.viewMenu.viewmodel.ViewMenuViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMenuViewStateFactory implements Factory<ViewMenuViewState> {
  private final ViewMenuFeatureModule module;

  public ViewMenuViewStateFactory(ViewMenuFeatureModule module) {
    this.module = module;
  }

  @Override
  public ViewMenuViewState get() {
    return provideInstance(module);
  }

  public static ViewMenuViewState provideInstance(ViewMenuFeatureModule module) {
    // A null state throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createDefaultViewState());
  }

  public static ViewMenuViewStateFactory create(ViewMenuFeatureModule module) {
    return new ViewMenuViewStateFactory(module);
  }
}
