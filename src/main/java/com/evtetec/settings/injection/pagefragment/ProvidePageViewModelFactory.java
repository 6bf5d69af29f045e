/*
 * Supplies a PageSideEffectFactory from PageFragmentModule.provideSideEffectFactory with no other
 * inputs, and the module method runs again on every get().
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePageViewModelFactory implements Factory<PageSideEffectFactory> {
  private final PageFragmentModule module;

  public ProvidePageViewModelFactory(PageFragmentModule module) {
    this.module = module;
  }

  public static ProvidePageViewModelFactory create(PageFragmentModule module) {
    return new ProvidePageViewModelFactory(module);
  }

  public static PageSideEffectFactory provideViewModel(PageFragmentModule module) {
    // A null result is turned into a NullPointerException here, before any caller receives it.
    return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
  }

  @Override
  public PageSideEffectFactory get() {
    return provideViewModel(module);
  }
}
