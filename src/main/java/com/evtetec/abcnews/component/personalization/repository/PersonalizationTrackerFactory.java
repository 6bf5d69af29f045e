/*
 * Supplies a ComponentDataUpdater by calling PersonalizationRepositoryModule.provideMapper, with
 * no other inputs.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.component.personalization.repository.ComponentDataUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationTrackerFactory implements Factory<ComponentDataUpdater> {
  private final PersonalizationRepositoryModule module;

  public PersonalizationTrackerFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static ComponentDataUpdater providePersonalizationTracker(
      PersonalizationRepositoryModule module) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMapper());
  }

  @Override
  public ComponentDataUpdater get() {
    // Forwards to the static method on each call; nothing is cached.
    return providePersonalizationTracker(module);
  }
}
