/*
 * Supplies the ComponentDiffCallback that SearchViewModule.createDiffUtilCallback builds, with no
 * further inputs, and calls the module again on each get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinwheelFactory implements Factory<ComponentDiffCallback> {
  private final SearchViewModule module;

  public PinwheelFactory(SearchViewModule module) {
    this.module = module;
  }

  @Override
  public ComponentDiffCallback get() {
    return providePinwheel(module);
  }

  public static PinwheelFactory create(SearchViewModule module) {
    return new PinwheelFactory(module);
  }

  public static ComponentDiffCallback providePinwheel(SearchViewModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null callback.
    return Preconditions.checkNotNullFromProvides(instance.createDiffUtilCallback());
  }
}
