/*
 * Exposes the MviTracker returned by getBreadCrumber on a ViewMenuDependencies instance captured
 * once at construction. Every get() asks that same instance.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMenuTrackerFactory implements Factory<MviTracker> {
  private final ViewMenuDependencies dependencies;

  public ViewMenuTrackerFactory(ViewMenuDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public MviTracker get() {
    return provideInstance(dependencies);
  }

  public static MviTracker provideInstance(ViewMenuDependencies dependencies) {
    // A null tracker throws NullPointerException here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(dependencies.getBreadCrumber());
  }

  public static ViewMenuTrackerFactory create(ViewMenuDependencies dependencies) {
    return new ViewMenuTrackerFactory(dependencies);
  }
}
