/*
 * Dagger factory that supplies the MviTracker from FilterMenuDependencies.getBreadCrumber. Every
 * get reads it again through the static provideMviViewModel, which throws if it is null.
 * FilterMenuCoreViewModelFactory takes a tracker of this type.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {
  private final FilterMenuDependencies module;

  public MviViewModelFactory(FilterMenuDependencies module) {
    this.module = module;
  }

  public static MviViewModelFactory create(FilterMenuDependencies module) {
    return new MviViewModelFactory(module);
  }

  public static MviTracker provideMviViewModel(FilterMenuDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return provideMviViewModel(module);
  }
}
