/*
 * Dagger factory that supplies the FilterMenuIntentMapper built by
 * FilterMenuViewModelModule.createResultFactory. It needs no other inputs, so get calls the static
 * provideSettingsViewModel directly. That method asks the module each time and throws if the
 * mapper is null. FilterMenuCoreViewModelFactory consumes this type.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.viewmodel.FilterMenuIntentMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterMenuSettingsViewModelFactory implements Factory<FilterMenuIntentMapper> {
  private final FilterMenuViewModelModule module;

  public FilterMenuSettingsViewModelFactory(FilterMenuViewModelModule module) {
    this.module = module;
  }

  public static FilterMenuSettingsViewModelFactory create(FilterMenuViewModelModule module) {
    return new FilterMenuSettingsViewModelFactory(module);
  }

  public static FilterMenuIntentMapper provideSettingsViewModel(
      FilterMenuViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createResultFactory());
  }

  @Override
  public FilterMenuIntentMapper get() {
    return provideSettingsViewModel(module);
  }
}
