/*
 * Builds the BookmarkRepositoryApi through
 * PersonalizationRepositoryModule.provideBookmarkRepository. It passes the module a
 * ServiceSubcomponent fetched from a provider at request time.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationStoreFactory implements Factory<BookmarkRepositoryApi> {
  private final PersonalizationRepositoryModule module;

  /**
   * The ServiceSubcomponent source, the same type FollowingPersonalizationFactory uses; it is
   * resolved only inside get().
   */
  private final Provider<ServiceSubcomponent> dependencies;

  public PersonalizationStoreFactory(PersonalizationRepositoryModule module,
      Provider<ServiceSubcomponent> dependencies) {
    this.module = module;
    this.dependencies = dependencies;
  }

  public static PersonalizationStoreFactory create(PersonalizationRepositoryModule module,
      Provider<ServiceSubcomponent> dependencies) {
    return new PersonalizationStoreFactory(module, dependencies);
  }

  public static BookmarkRepositoryApi providePersonalizationStore(
      PersonalizationRepositoryModule module, ServiceSubcomponent dependencies) {
    // A null repository from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBookmarkRepository(dependencies));
  }

  @Override
  public BookmarkRepositoryApi get() {
    // Resolves the subcomponent and builds through the module on every call, so two requests can
    // yield two repositories unless the module returns a shared one.
    return providePersonalizationStore(module, dependencies.get());
  }
}
