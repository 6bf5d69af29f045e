/*
 * Exposes the MviTracker that SearchDependencies returns from getBreadCrumber, asking for it again
 * each time get() runs.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.mvi.viewmodel.MviTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {
  private final SearchDependencies module;

  public MviViewModelFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public MviTracker get() {
    return provideMviViewModel(module);
  }

  public static MviViewModelFactory create(SearchDependencies module) {
    return new MviViewModelFactory(module);
  }

  public static MviTracker provideMviViewModel(SearchDependencies instance) {
    // checkNotNullFromProvides throws NullPointerException if getBreadCrumber returns null.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}
