package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BookmarkRepositoryApi built by WeatherModule.bookmarkPersonalizationRepository.
 * Nothing is cached here, so every get() asks the module again.
 */
public final class PersonalizationRepositoryFactory implements Factory<BookmarkRepositoryApi> {
  private final WeatherModule module;

  public PersonalizationRepositoryFactory(WeatherModule module) {
    this.module = module;
  }

  public static PersonalizationRepositoryFactory create(WeatherModule module) {
    return new PersonalizationRepositoryFactory(module);
  }

  public static BookmarkRepositoryApi providePersonalizationRepository(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.bookmarkPersonalizationRepository());
  }

  @Override
  public BookmarkRepositoryApi get() {
    return providePersonalizationRepository(module);
  }
}
