/*
 * Supplies a PersonalizationMetadataRepository by calling
 * PersonalizationRepositoryModule.provideContentRepository, with no other inputs.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.component.personalization.repository.PersonalizationMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationHistoryFactory implements Factory<PersonalizationMetadataRepository> {
  private final PersonalizationRepositoryModule module;

  /**
   * Built directly through this constructor, with the module it will forward to.
   */
  public PersonalizationHistoryFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static PersonalizationMetadataRepository providePersonalizationHistory(
      PersonalizationRepositoryModule module) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideContentRepository());
  }

  @Override
  public PersonalizationMetadataRepository get() {
    // No caching: each call is a fresh module call.
    return providePersonalizationHistory(module);
  }
}
