/*
 * Supplies a CompletionChecker by calling
 * module.provideEmptySeriesProgressPersonalizationRepository() and rejecting a null result. The
 * get() method and the static provide method both reach that same call.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.CompletionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CompletionChecker from WeatherFeedLayoutFragmentDependenciesModule.seriesProgressPersonalizationRepository.
 * ScreenLayoutFactory holds this type in favoritesRepositoryProvider. Nothing is cached between
 * get() calls.
 */
public final class FavoritesRepositoryFactory implements Factory<CompletionChecker> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public FavoritesRepositoryFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static FavoritesRepositoryFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new FavoritesRepositoryFactory(module);
  }

  /**
   * Inside ScreenLayoutFactory, a CompletionChecker arrives through
   * seriesProgressPersonalizationRepositoryProvider and becomes the
   * seriesProgressPersonalizationRepository argument of provideEntityLayout.
   */
  public static CompletionChecker provideFavoritesRepository(WeatherFeedLayoutFragmentDependenciesModule module) {
    // A null from the module ends here in a NullPointerException instead of reaching that
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.provideEmptySeriesProgressPersonalizationRepository());
  }

  @Override
  public CompletionChecker get() {
    return provideFavoritesRepository(module);
  }
}
