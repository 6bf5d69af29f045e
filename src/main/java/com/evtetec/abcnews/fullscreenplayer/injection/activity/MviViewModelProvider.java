/*
 * Binds MviTracker to the object that ActivityDependencies returns from getBreadCrumber(). get()
 * delegates to the static method, so generated code can use either form and reach the same result.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelProvider implements Factory<MviTracker> {
  private final ActivityDependencies module;

  public MviViewModelProvider(ActivityDependencies module) {
    this.module = module;
  }

  public static MviViewModelProvider create(ActivityDependencies module) {
    return new MviViewModelProvider(module);
  }

  public static MviTracker provideMviViewModel(ActivityDependencies instance) {
    // The tracker comes from getBreadCrumber(); a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return provideMviViewModel(module);
  }
}
