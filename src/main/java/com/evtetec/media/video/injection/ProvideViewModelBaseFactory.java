/*
 * Obtains an MviTracker from PlayerDependencies.getBreadCrumber; here the held object is
 * PlayerDependencies rather than a module class, and a null tracker throws NullPointerException.
 */
package com.evtetec.media.video.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewModelBaseFactory implements Factory<MviTracker> {
  private final PlayerDependencies module;

  public ProvideViewModelBaseFactory(PlayerDependencies module) {
    this.module = module;
  }

  public static ProvideViewModelBaseFactory create(PlayerDependencies module) {
    return new ProvideViewModelBaseFactory(module);
  }

  public static MviTracker provideViewModelBase(PlayerDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return provideViewModelBase(module);
  }
}
