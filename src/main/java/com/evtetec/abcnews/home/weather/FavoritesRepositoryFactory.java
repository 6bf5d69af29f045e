package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.CompletionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CompletionChecker from WeatherModule.seriesProgressPersonalizationRepository.
 * ScreenLayoutFactory holds this type in favoritesRepositoryProvider. Nothing is cached between
 * get() calls.
 */
public final class FavoritesRepositoryFactory implements Factory<CompletionChecker> {
  private final WeatherModule module;

  public FavoritesRepositoryFactory(WeatherModule module) {
    this.module = module;
  }

  public static FavoritesRepositoryFactory create(WeatherModule module) {
    return new FavoritesRepositoryFactory(module);
  }

  public static CompletionChecker provideFavoritesRepository(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.seriesProgressPersonalizationRepository());
  }

  @Override
  public CompletionChecker get() {
    return provideFavoritesRepository(module);
  }
}
