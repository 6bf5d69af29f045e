/*
 * Supplies a single HostActivityAction taken from HostActivityRelayModule.provideInitialViewState,
 * with no inputs other than the module.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.view.hostactivity.HostActivityAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityIntentFactory implements Factory<HostActivityAction> {
  private final HostActivityRelayModule module;

  public HostActivityIntentFactory(HostActivityRelayModule module) {
    this.module = module;
  }

  public static HostActivityIntentFactory create(HostActivityRelayModule module) {
    return new HostActivityIntentFactory(module);
  }

  public static HostActivityAction provideHostActivityIntent(HostActivityRelayModule instance) {
    // This is called again on every get, and a null value throws a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialViewState());
  }

  @Override
  public HostActivityAction get() {
    return provideHostActivityIntent(module);
  }
}
