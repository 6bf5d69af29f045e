package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PlaybackPersonalizationRepository from
 * WeatherModule.playbackPersonalizationRepository. ScreenLayoutFactory holds this type in
 * preferencesRepositoryProvider. Nothing is cached here.
 */
public final class SessionRepositoryFactory implements Factory<PlaybackPersonalizationRepository> {
  private final WeatherModule module;

  public SessionRepositoryFactory(WeatherModule module) {
    this.module = module;
  }

  public static SessionRepositoryFactory create(WeatherModule module) {
    return new SessionRepositoryFactory(module);
  }

  public static PlaybackPersonalizationRepository provideSessionRepository(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.playbackPersonalizationRepository());
  }

  @Override
  public PlaybackPersonalizationRepository get() {
    return provideSessionRepository(module);
  }
}
