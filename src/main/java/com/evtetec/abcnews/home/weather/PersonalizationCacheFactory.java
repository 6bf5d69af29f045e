package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FollowPersonalizationRepository taken from
 * WeatherModule.followPersonalizationRepository. There is no cache in this class; every get() goes
 * back to the module.
 */
public final class PersonalizationCacheFactory implements Factory<FollowPersonalizationRepository> {
  private final WeatherModule module;

  public PersonalizationCacheFactory(WeatherModule module) {
    this.module = module;
  }

  public static PersonalizationCacheFactory create(WeatherModule module) {
    return new PersonalizationCacheFactory(module);
  }

  public static FollowPersonalizationRepository providePersonalizationCache(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.followPersonalizationRepository());
  }

  @Override
  public FollowPersonalizationRepository get() {
    return providePersonalizationCache(module);
  }
}
