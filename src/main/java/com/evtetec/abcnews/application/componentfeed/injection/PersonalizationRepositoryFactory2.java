package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.component.personalization.repository.ContentFetchPredicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ContentFetchPredicate from the card filter module alone. With no other inputs,
 * get() yields whatever module.provideCardFilter returns on that call.
 */
public final class PersonalizationRepositoryFactory2 implements Factory<ContentFetchPredicate> {
  private final CardFilterInjectionModule module;

  public PersonalizationRepositoryFactory2(CardFilterInjectionModule module) {
    this.module = module;
  }

  @Override
  public ContentFetchPredicate get() {
    return providePersonalizationRepository(module);
  }

  public static PersonalizationRepositoryFactory2 create(CardFilterInjectionModule module) {
    return new PersonalizationRepositoryFactory2(module);
  }

  public static ContentFetchPredicate providePersonalizationRepository(
      CardFilterInjectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCardFilter());
  }
}
