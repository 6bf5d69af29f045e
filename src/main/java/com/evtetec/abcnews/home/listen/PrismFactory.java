/*
 * Dagger factory for PrismContentConfiguration. Unlike the other factories here, it reads from a
 * ListenLayoutProvider and calls that provider's createPrismConfig() on every get().
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.model.prism.PrismContentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrismFactory implements Factory<PrismContentConfiguration> {
  private final ListenLayoutProvider dependencies;

  public PrismFactory(ListenLayoutProvider dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public PrismContentConfiguration get() {
    return providePrism(dependencies);
  }

  public static PrismFactory create(ListenLayoutProvider dependencies) {
    return new PrismFactory(dependencies);
  }

  /**
   * A null result from createPrismConfig() throws a NullPointerException instead of being
   * returned.
   */
  public static PrismContentConfiguration providePrism(ListenLayoutProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPrismConfig());
  }
}
