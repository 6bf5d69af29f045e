/*
 * Supplies a BookmarkRepositoryApi from module.provideBookmarksPersonalizationRepository(), either
 * via get() or via the static provide method, and rejects a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BookmarkRepositoryApi built by WeatherFeedLayoutFragmentDependenciesModule.bookmarkPersonalizationRepository.
 * Nothing is cached here, so every get() asks the module again.
 */
public final class PersonalizationRepositoryFactory implements Factory<BookmarkRepositoryApi> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public PersonalizationRepositoryFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static PersonalizationRepositoryFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new PersonalizationRepositoryFactory(module);
  }

  public static BookmarkRepositoryApi providePersonalizationRepository(WeatherFeedLayoutFragmentDependenciesModule module) {
    // A null from the module becomes a NullPointerException here. ScreenLayoutFactory receives
    // this type through personalizationRepositoryProvider and passes it as the
    // personalizationRepository argument of provideEntityLayout.
    return Preconditions.checkNotNullFromProvides(module.provideBookmarksPersonalizationRepository());
  }

  @Override
  public BookmarkRepositoryApi get() {
    // Follows the same path as the static method, using the stored module.
    return providePersonalizationRepository(module);
  }
}
