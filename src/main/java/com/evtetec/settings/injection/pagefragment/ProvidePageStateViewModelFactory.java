/*
 * Supplies a SettingsPageReducer by calling PageFragmentModule.provideViewStateFactory with no
 * other inputs; the module is called again on every get().
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.viewmodel.pagefragment.SettingsPageReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePageStateViewModelFactory implements Factory<SettingsPageReducer> {
  private final PageFragmentModule module;

  public ProvidePageStateViewModelFactory(PageFragmentModule module) {
    this.module = module;
  }

  public static ProvidePageStateViewModelFactory create(PageFragmentModule module) {
    return new ProvidePageStateViewModelFactory(module);
  }

  public static SettingsPageReducer providePageStateViewModel(PageFragmentModule module) {
    // A null from the module becomes a NullPointerException here, at provision time.
    return Preconditions.checkNotNullFromProvides(module.provideViewStateFactory());
  }

  @Override
  public SettingsPageReducer get() {
    return providePageStateViewModel(module);
  }
}
