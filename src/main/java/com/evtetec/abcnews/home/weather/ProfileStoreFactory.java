package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NavigationPersonalizationRepository from
 * WeatherModule.navigationPersonalizationRepository, a type ScreenLayoutFactory consumes. Each
 * get() calls the module again.
 */
public final class ProfileStoreFactory implements Factory<NavigationPersonalizationRepository> {
  private final WeatherModule module;

  public ProfileStoreFactory(WeatherModule module) {
    this.module = module;
  }

  public static ProfileStoreFactory create(WeatherModule module) {
    return new ProfileStoreFactory(module);
  }

  public static NavigationPersonalizationRepository provideProfileStore(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.navigationPersonalizationRepository());
  }

  @Override
  public NavigationPersonalizationRepository get() {
    return provideProfileStore(module);
  }
}
