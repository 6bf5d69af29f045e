package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DownloadPersonalizationRepository from
 * WeatherModule.downloadPersonalizationRepository. There is no caching, so each get() returns
 * whatever the module returns on that call.
 */
public final class PersonalizationSettingsFactory implements Factory<DownloadPersonalizationRepository> {
  private final WeatherModule module;

  public PersonalizationSettingsFactory(WeatherModule module) {
    this.module = module;
  }

  public static PersonalizationSettingsFactory create(WeatherModule module) {
    return new PersonalizationSettingsFactory(module);
  }

  public static DownloadPersonalizationRepository providePersonalizationSettings(
      WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.downloadPersonalizationRepository());
  }

  @Override
  public DownloadPersonalizationRepository get() {
    return providePersonalizationSettings(module);
  }
}
