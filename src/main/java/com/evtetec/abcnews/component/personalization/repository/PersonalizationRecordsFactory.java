/*
 * Supplies a ContentFetchPredicate by calling
 * PersonalizationRepositoryModule.provideFollowRepository, which takes no inputs.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.component.personalization.repository.ContentFetchPredicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationRecordsFactory implements Factory<ContentFetchPredicate> {
  private final PersonalizationRepositoryModule module;

  public PersonalizationRecordsFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static ContentFetchPredicate providePersonalizationRecords(
      PersonalizationRepositoryModule module) {
    // A null result throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideFollowRepository());
  }

  @Override
  public ContentFetchPredicate get() {
    // Forwards to the static method, so both ways of obtaining the value apply the same null
    // check.
    return providePersonalizationRecords(module);
  }
}
