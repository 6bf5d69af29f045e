/*
 * Supplies a StateKey.StateBinder by calling PersonalizationRepositoryModule.provideFeedFactory,
 * which takes no inputs.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.prism.card.personalization.StateKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrismPersonalizationFactory implements Factory<StateKey.StateBinder> {
  private final PersonalizationRepositoryModule module;

  public PrismPersonalizationFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  /**
   * A null result throws a NullPointerException instead of reaching consumers.
   */
  public static StateKey.StateBinder providePrismPersonalization(PersonalizationRepositoryModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFeedFactory());
  }

  @Override
  public StateKey.StateBinder get() {
    // Each call asks the module again.
    return providePrismPersonalization(module);
  }
}
