/*
 * Hands out EntitySelectionDependencies.getPrismContentConfiguration as a Factory and fails fast
 * with NullPointerException on null. EntitySelectionViewFactory takes a PrismContentConfiguration
 * among its inputs.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.model.prism.PrismContentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrismModelProvider implements Factory<PrismContentConfiguration> {
  private final EntitySelectionDependencies module;

  public PrismModelProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public PrismContentConfiguration get() {
    return proxyProvideModel(module);
  }

  public static PrismModelProvider create(EntitySelectionDependencies module) {
    return new PrismModelProvider(module);
  }

  public static PrismContentConfiguration proxyProvideModel(EntitySelectionDependencies instance) {
    // Not cached; the getter is asked once per get().
    return Preconditions.checkNotNullFromProvides(instance.getPrismContentConfiguration());
  }
}
