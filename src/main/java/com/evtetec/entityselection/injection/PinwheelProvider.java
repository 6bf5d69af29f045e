/*
 * Provides the ComponentDiffCallback from
 * EntitySelectionProvidersModule.createDiffUtilItemCallback behind Dagger's null check. That
 * callback type is the input PinwheelPresenterProvider needs to build its adapter.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinwheelProvider implements Factory<ComponentDiffCallback> {
  private final EntitySelectionProvidersModule module;

  public PinwheelProvider(EntitySelectionProvidersModule module) {
    this.module = module;
  }

  @Override
  public ComponentDiffCallback get() {
    return proxyProvidePinwheel(module);
  }

  public static PinwheelProvider create(EntitySelectionProvidersModule module) {
    return new PinwheelProvider(module);
  }

  public static ComponentDiffCallback proxyProvidePinwheel(EntitySelectionProvidersModule instance) {
    // createDiffUtilItemCallback is called again on every get().
    return Preconditions.checkNotNullFromProvides(instance.createDiffUtilItemCallback());
  }
}
