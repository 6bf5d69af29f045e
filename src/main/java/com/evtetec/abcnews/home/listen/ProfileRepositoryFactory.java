/*
 * Dagger factory that supplies a FetchContentRepository through
 * ListenModule.fetchContentRepository(). It calls the module afresh on every get() instead of
 * holding the result.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.FetchContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileRepositoryFactory implements Factory<FetchContentRepository> {
  private final ListenModule component;

  public ProfileRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public FetchContentRepository get() {
    return provideProfileRepository(component);
  }

  public static ProfileRepositoryFactory create(ListenModule component) {
    return new ProfileRepositoryFactory(component);
  }

  /**
   * Static form of get(); throws a NullPointerException if the module returns null.
   */
  public static FetchContentRepository provideProfileRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fetchContentRepository());
  }
}
