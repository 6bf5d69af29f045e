package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.CardProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CardProgressSource from WeatherModule.progressPersonalizationRepository.
 * ScreenLayoutFactory holds this type in personalizationCacheProvider. Each get() calls the module
 * again.
 */
public final class PreferencesRepositoryFactory implements Factory<CardProgressSource> {
  private final WeatherModule module;

  public PreferencesRepositoryFactory(WeatherModule module) {
    this.module = module;
  }

  public static PreferencesRepositoryFactory create(WeatherModule module) {
    return new PreferencesRepositoryFactory(module);
  }

  public static CardProgressSource providePreferencesRepository(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.progressPersonalizationRepository());
  }

  @Override
  public CardProgressSource get() {
    return providePreferencesRepository(module);
  }
}
