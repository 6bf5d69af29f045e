/*
 * Supplies an MviTracker to Dagger by calling getBreadCrumber on an EntityDependencies instance
 * each time get is called, with create and provideViewModel offering the same call statically.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<MviTracker> {
  private final EntityDependencies module;

  public ViewModelFactory(EntityDependencies module) {
    this.module = module;
  }

  public static ViewModelFactory create(EntityDependencies module) {
    return new ViewModelFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getBreadCrumber()}.
   */
  public static MviTracker provideViewModel(EntityDependencies instance) {
    // Throws NullPointerException if getBreadCrumber returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return provideViewModel(module);
  }
}
