/*
 * Supplies a FollowPersonalizationRepository by delegating to
 * module.provideEmptyFollowPersonalizationRepository() and refusing a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FollowPersonalizationRepository taken from
 * WeatherFeedLayoutFragmentDependenciesModule.followPersonalizationRepository. There is no cache in this class; every get() goes
 * back to the module.
 */
public final class PersonalizationCacheFactory implements Factory<FollowPersonalizationRepository> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public PersonalizationCacheFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  /**
   * This does the same as the constructor. A null module is stored without complaint and only
   * fails, with NullPointerException, on the first get().
   */
  public static PersonalizationCacheFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new PersonalizationCacheFactory(module);
  }

  public static FollowPersonalizationRepository providePersonalizationCache(WeatherFeedLayoutFragmentDependenciesModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    // ScreenLayoutFactory takes this type through followPersonalizationRepositoryProvider.
    return Preconditions.checkNotNullFromProvides(module.provideEmptyFollowPersonalizationRepository());
  }

  @Override
  public FollowPersonalizationRepository get() {
    return providePersonalizationCache(module);
  }
}
