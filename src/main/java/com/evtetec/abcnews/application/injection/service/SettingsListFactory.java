/*
 * Produces a List of String from ApiServiceModule.provideFeatureList. get() resolves the
 * ServiceSubcomponent and then the DevelopmentFeatureSettings before calling the static
 * provideSettingsList. LayoutEntityFactory and TopicLayoutFactory each take a List of String as
 * input.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettingsListFactory implements Factory<List<String>> {
  private final ApiServiceModule instance;

  /**
   * Supplies the ServiceSubcomponent that is handed to provideFeatureList.
   */
  private final Provider<ServiceSubcomponent> serviceConfigProvider;

  private final Provider<DevelopmentFeatureSettings> settingsProvider;

  public SettingsListFactory(
      ApiServiceModule instance,
      Provider<ServiceSubcomponent> serviceConfigProvider,
      Provider<DevelopmentFeatureSettings> settingsProvider) {
    this.instance = instance;
    this.serviceConfigProvider = serviceConfigProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public List<String> get() {
    return provideSettingsList(instance, serviceConfigProvider.get(), settingsProvider.get());
  }

  public static List<String> provideSettingsList(
      ApiServiceModule instance,
      ServiceSubcomponent config,
      DevelopmentFeatureSettings settings) {
    // provideFeatureList receives the ServiceSubcomponent. A null list throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureList(config));
  }
}
