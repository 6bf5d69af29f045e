package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.FetchContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FetchContentRepository from WeatherFeedLayoutFragmentDependenciesModule.fetchContentRepository. It holds only the
 * module, so each get() calls it again rather than reusing an earlier instance.
 */
public final class PersonalizationStoreFactory implements Factory<FetchContentRepository> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public PersonalizationStoreFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static PersonalizationStoreFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new PersonalizationStoreFactory(module);
  }

  public static FetchContentRepository providePersonalizationStore(WeatherFeedLayoutFragmentDependenciesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFetchContentRepository());
  }

  @Override
  public FetchContentRepository get() {
    return providePersonalizationStore(module);
  }
}
