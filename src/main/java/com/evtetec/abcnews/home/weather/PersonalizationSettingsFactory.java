/*
 * Supplies a DownloadPersonalizationRepository by calling
 * module.provideEmptyDownloadPersonalizationRepository() and refusing a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DownloadPersonalizationRepository from
 * WeatherFeedLayoutFragmentDependenciesModule.downloadPersonalizationRepository. There is no caching, so each get() returns
 * whatever the module returns on that call.
 */
public final class PersonalizationSettingsFactory implements Factory<DownloadPersonalizationRepository> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public PersonalizationSettingsFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  /**
   * This does the same as the constructor. The module is stored as given, and a null module only
   * fails once get() runs.
   */
  public static PersonalizationSettingsFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new PersonalizationSettingsFactory(module);
  }

  public static DownloadPersonalizationRepository providePersonalizationSettings(
      WeatherFeedLayoutFragmentDependenciesModule module) {
    // A null return makes checkNotNullFromProvides throw NullPointerException. ScreenLayoutFactory
    // consumes this type through downloadPersonalizationRepositoryProvider, as the
    // downloadPersonalizationRepository argument of provideEntityLayout.
    return Preconditions.checkNotNullFromProvides(module.provideEmptyDownloadPersonalizationRepository());
  }

  @Override
  public DownloadPersonalizationRepository get() {
    // Any exception thrown by the module passes out of get() unchanged.
    return providePersonalizationSettings(module);
  }
}
