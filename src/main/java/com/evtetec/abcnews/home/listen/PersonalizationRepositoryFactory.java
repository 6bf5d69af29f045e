/*
 * Dagger factory that supplies a BookmarkRepositoryApi from ListenModule.bookmarkRepository() and
 * takes no other inputs. The instance method get() only forwards to the static
 * providePersonalizationRepository.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationRepositoryFactory implements Factory<BookmarkRepositoryApi> {
  private final ListenModule component;

  public PersonalizationRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public BookmarkRepositoryApi get() {
    return providePersonalizationRepository(component);
  }

  public static PersonalizationRepositoryFactory create(ListenModule component) {
    return new PersonalizationRepositoryFactory(component);
  }

  /**
   * A null from the module becomes a NullPointerException here, so users of this binding always
   * get a non-null repository.
   */
  public static BookmarkRepositoryApi providePersonalizationRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bookmarkRepository());
  }
}
