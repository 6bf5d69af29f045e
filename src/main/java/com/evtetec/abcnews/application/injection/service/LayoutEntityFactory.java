/*
 * Builds the ArticleLayoutSource from ApiServiceModule using the configuration component, the
 * EntityLayoutApi and a List of String. get() resolves the three providers in that order and calls
 * the static provideLayoutEntity, which wraps the module call with a null check. Nothing is
 * cached.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.entity.layout.ArticleLayoutSource;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LayoutEntityFactory implements Factory<ArticleLayoutSource> {
  private final ApiServiceModule instance;

  private final Provider<ConfigurationComponent> serviceConfigProvider;

  private final Provider<EntityLayoutApi> entityApiProvider;

  /**
   * The List of String comes from its own binding; SettingsListFactory supplies a list of this
   * same type.
   */
  private final Provider<List<String>> settingsProvider;

  public LayoutEntityFactory(
      ApiServiceModule instance,
      Provider<ConfigurationComponent> serviceConfigProvider,
      Provider<EntityLayoutApi> entityApiProvider,
      Provider<List<String>> settingsProvider) {
    this.instance = instance;
    this.serviceConfigProvider = serviceConfigProvider;
    this.entityApiProvider = entityApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ArticleLayoutSource get() {
    return provideLayoutEntity(
        instance,
        serviceConfigProvider.get(),
        entityApiProvider.get(),
        settingsProvider.get());
  }

  public static ArticleLayoutSource provideLayoutEntity(
      ApiServiceModule instance,
      ConfigurationComponent config,
      EntityLayoutApi entityApi,
      List<String> settings) {
    // The list is passed as the third module argument. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutEntity(config, entityApi, settings));
  }
}
