/*
 * Supplies a CardProgressSource by calling
 * PersonalizationRepositoryModule.provideSettingsRepository, which takes no inputs, and rejects a
 * null result.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.component.personalization.repository.CardProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationCacheFactory implements Factory<CardProgressSource> {
  private final PersonalizationRepositoryModule module;

  public PersonalizationCacheFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static PersonalizationCacheFactory create(PersonalizationRepositoryModule module) {
    return new PersonalizationCacheFactory(module);
  }

  public static CardProgressSource providePersonalizationCache(
      PersonalizationRepositoryModule module) {
    // Returns whatever the module hands back; a null becomes a NullPointerException before it
    // reaches any consumer of CardProgressSource.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository());
  }

  @Override
  public CardProgressSource get() {
    // Each call forwards to the module again, so whether callers share one instance is up to the
    // module.
    return providePersonalizationCache(module);
  }
}
