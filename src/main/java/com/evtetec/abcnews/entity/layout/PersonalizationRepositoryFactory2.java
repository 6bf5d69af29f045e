/*
 * Supplies a PersonalizationComponent to the dependency graph. get() pulls a
 * PersonalizationComponent.Factory from repositoryProvider and hands it to the module's
 * createRepository. The static create builds this factory, and the static provideRepository lets
 * code that already holds the Factory value call the module directly.
 */
package com.evtetec.abcnews.entity.layout;

import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalizationRepositoryFactory2 implements Factory<PersonalizationComponent> {
  private final PersonalizationRepositoryFactory module;

  private final Provider<PersonalizationComponent.Factory> repositoryProvider;

  public PersonalizationRepositoryFactory2(PersonalizationRepositoryFactory module,
      Provider<PersonalizationComponent.Factory> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static PersonalizationRepositoryFactory2 create(PersonalizationRepositoryFactory module,
      Provider<PersonalizationComponent.Factory> repositoryProvider) {
    return new PersonalizationRepositoryFactory2(module, repositoryProvider);
  }

  public static PersonalizationComponent provideRepository(PersonalizationRepositoryFactory module,
      PersonalizationComponent.Factory repositoryFactory) {
    // checkNotNullFromProvides throws a NullPointerException if createRepository returns null, so
    // a null never reaches an injection site. Nothing is cached, so each get() asks the module
    // again.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRepository(repositoryFactory));
  }

  @Override
  public PersonalizationComponent get() {
    return provideRepository(module, repositoryProvider.get());
  }
}
