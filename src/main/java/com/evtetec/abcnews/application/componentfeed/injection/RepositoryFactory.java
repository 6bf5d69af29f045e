/*
 * Produces a PersonalizationComponent by passing a PersonalizationComponent.Factory to
 * PersonalizationRepositoryModule.createPersonalizationRepository, and rejects a null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PersonalizationComponent> {
  private final PersonalizationRepositoryModule module;

  /**
   * The module builds the component from this factory; the component itself is never taken from a
   * provider here.
   */
  private final Provider<PersonalizationComponent.Factory> componentFactoryProvider;

  public RepositoryFactory(PersonalizationRepositoryModule module,
      Provider<PersonalizationComponent.Factory> componentFactoryProvider) {
    this.module = module;
    this.componentFactoryProvider = componentFactoryProvider;
  }

  public static RepositoryFactory create(PersonalizationRepositoryModule module,
      Provider<PersonalizationComponent.Factory> componentFactoryProvider) {
    return new RepositoryFactory(module, componentFactoryProvider);
  }

  public static PersonalizationComponent provideRepository(
      PersonalizationRepositoryModule instance, PersonalizationComponent.Factory componentFactory) {
    // A null return from createPersonalizationRepository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPersonalizationRepository(componentFactory));
  }

  @Override
  public PersonalizationComponent get() {
    // Each get asks for the factory and calls the module again; this class keeps no result.
    return provideRepository(module, componentFactoryProvider.get());
  }
}
