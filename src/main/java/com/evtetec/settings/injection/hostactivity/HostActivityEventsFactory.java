/*
 * Supplies a HostActivityReducer built by HostActivityModule.provideViewStateFactory, the type
 * that HostActivityViewModelFactory receives as a Provider rather than as an instance.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.viewmodel.hostactivity.HostActivityReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityEventsFactory implements Factory<HostActivityReducer> {
  private final HostActivityModule module;

  public HostActivityEventsFactory(HostActivityModule module) {
    this.module = module;
  }

  public static HostActivityEventsFactory create(HostActivityModule module) {
    return new HostActivityEventsFactory(module);
  }

  public static HostActivityReducer provideHostActivityEvents(HostActivityModule instance) {
    // Each get calls the module again, and the null check throws a NullPointerException if it
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }

  @Override
  public HostActivityReducer get() {
    return provideHostActivityEvents(module);
  }
}
