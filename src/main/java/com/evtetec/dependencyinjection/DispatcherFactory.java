/*
 * Supplies MviCycleOptions by reading getMviCycleCustomization from MviCycleCustomizationModule,
 * and it takes no other dependencies.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviCycleOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherFactory implements Factory<MviCycleOptions> {
  private final MviCycleCustomizationModule module;

  public DispatcherFactory(MviCycleCustomizationModule module) {
    this.module = module;
  }

  @Override
  public MviCycleOptions get() {
    return provideDispatcher(module);
  }

  public static DispatcherFactory create(MviCycleCustomizationModule module) {
    return new DispatcherFactory(module);
  }

  public static MviCycleOptions provideDispatcher(MviCycleCustomizationModule instance) {
    // Calls the module getter on every get() and throws NullPointerException if the getter yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getMviCycleCustomization());
  }
}
