package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.FetchContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FetchContentRepository from WeatherModule.fetchContentRepository. It holds only the
 * module, so each get() calls it again rather than reusing an earlier instance.
 */
public final class PersonalizationStoreFactory implements Factory<FetchContentRepository> {
  private final WeatherModule module;

  public PersonalizationStoreFactory(WeatherModule module) {
    this.module = module;
  }

  public static PersonalizationStoreFactory create(WeatherModule module) {
    return new PersonalizationStoreFactory(module);
  }

  public static FetchContentRepository providePersonalizationStore(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.fetchContentRepository());
  }

  @Override
  public FetchContentRepository get() {
    return providePersonalizationStore(module);
  }
}
