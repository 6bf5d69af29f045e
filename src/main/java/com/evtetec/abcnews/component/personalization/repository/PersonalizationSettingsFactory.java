/*
 * Supplies a NavigationPersonalizationRepository by calling
 * PersonalizationRepositoryModule.provideNavigationRepository with no inputs and rejecting a null
 * result.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationSettingsFactory implements Factory<NavigationPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  public PersonalizationSettingsFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static PersonalizationSettingsFactory create(PersonalizationRepositoryModule module) {
    // Equivalent to the constructor; the static entry point for code that wires this factory.
    return new PersonalizationSettingsFactory(module);
  }

  public static NavigationPersonalizationRepository providePersonalizationSettings(
      PersonalizationRepositoryModule module) {
    // The null check throws a NullPointerException, so consumers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideNavigationRepository());
  }

  @Override
  public NavigationPersonalizationRepository get() {
    // Each call repeats the module call; this factory keeps no instance.
    return providePersonalizationSettings(module);
  }
}
