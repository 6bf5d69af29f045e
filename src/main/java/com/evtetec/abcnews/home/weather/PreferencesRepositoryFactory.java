/*
 * Supplies a CardProgressSource by calling module.provideEmptyProgressPersonalizationRepository()
 * and rejecting a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.CardProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CardProgressSource from WeatherFeedLayoutFragmentDependenciesModule.progressPersonalizationRepository.
 * ScreenLayoutFactory holds this type in personalizationCacheProvider. Each get() calls the module
 * again.
 */
public final class PreferencesRepositoryFactory implements Factory<CardProgressSource> {
  /**
   * This is the factory's only state, and every get() reads it.
   */
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public PreferencesRepositoryFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static PreferencesRepositoryFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new PreferencesRepositoryFactory(module);
  }

  public static CardProgressSource providePreferencesRepository(WeatherFeedLayoutFragmentDependenciesModule module) {
    // A null return throws NullPointerException. In ScreenLayoutFactory, a CardProgressSource
    // arrives through progressPersonalizationRepositoryProvider and becomes the
    // progressPersonalizationRepository argument of provideEntityLayout.
    return Preconditions.checkNotNullFromProvides(module.provideEmptyProgressPersonalizationRepository());
  }

  @Override
  public CardProgressSource get() {
    // get() reuses the static method, so both paths share the null check.
    return providePreferencesRepository(module);
  }
}
