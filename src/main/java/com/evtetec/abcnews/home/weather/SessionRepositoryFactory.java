/*
 * Supplies a PlaybackPersonalizationRepository by calling
 * module.providePlaybackPersonalizationRepository() and refusing a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PlaybackPersonalizationRepository from
 * WeatherFeedLayoutFragmentDependenciesModule.playbackPersonalizationRepository. ScreenLayoutFactory holds this type in
 * preferencesRepositoryProvider. Nothing is cached here.
 */
public final class SessionRepositoryFactory implements Factory<PlaybackPersonalizationRepository> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public SessionRepositoryFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  /**
   * Equivalent to new SessionRepositoryFactory(module).
   */
  public static SessionRepositoryFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new SessionRepositoryFactory(module);
  }

  public static PlaybackPersonalizationRepository provideSessionRepository(WeatherFeedLayoutFragmentDependenciesModule module) {
    // A null return throws NullPointerException. ScreenLayoutFactory receives this type through
    // playbackPersonalizationRepositoryProvider and passes it as the
    // playbackPersonalizationRepository argument of provideEntityLayout.
    return Preconditions.checkNotNullFromProvides(module.providePlaybackPersonalizationRepository());
  }

  @Override
  public PlaybackPersonalizationRepository get() {
    // Both get() and the static method go through the same null check, and exceptions from the
    // module propagate.
    return provideSessionRepository(module);
  }
}
