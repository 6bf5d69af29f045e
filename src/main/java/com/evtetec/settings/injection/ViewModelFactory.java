/*
 * Supplies an MviTracker by returning the module's getBreadCrumber; HostActivityViewModelFactory
 * takes this type as its breadCrumber input.
 */
package com.evtetec.settings.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<MviTracker> {
  private final SettingsDependencies module;

  public ViewModelFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static ViewModelFactory create(SettingsDependencies module) {
    return new ViewModelFactory(module);
  }

  public static MviTracker provideViewModel(SettingsDependencies instance) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return provideViewModel(module);
  }
}
