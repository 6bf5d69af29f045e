/*
 * Supplies a NavigationPersonalizationRepository from
 * module.provideEmptyNavigationPersonalizationRepository() and rejects a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NavigationPersonalizationRepository from
 * WeatherFeedLayoutFragmentDependenciesModule.navigationPersonalizationRepository, a type ScreenLayoutFactory consumes. Each
 * get() calls the module again.
 */
public final class ProfileStoreFactory implements Factory<NavigationPersonalizationRepository> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public ProfileStoreFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static ProfileStoreFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new ProfileStoreFactory(module);
  }

  public static NavigationPersonalizationRepository provideProfileStore(WeatherFeedLayoutFragmentDependenciesModule module) {
    // checkNotNullFromProvides throws NullPointerException on a null return. ScreenLayoutFactory
    // takes this type through navigationPersonalizationRepositoryProvider, as the
    // navigationPersonalizationRepository argument of provideEntityLayout.
    return Preconditions.checkNotNullFromProvides(module.provideEmptyNavigationPersonalizationRepository());
  }

  @Override
  public NavigationPersonalizationRepository get() {
    // get() and provideProfileStore reach the module in the same way. Exceptions from the module
    // pass through unchanged.
    return provideProfileStore(module);
  }
}
