/*
 * Builds the TopicLayoutSource from ApiServiceModule.provideTopicLayout using the configuration
 * component, a TopicEntityApi, an EntityLayoutApi and a List of String. get() resolves the four
 * providers in that order and calls the static provideTopicLayout, which makes the module call and
 * rejects null. The factory caches nothing.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.entity.layout.TopicLayoutSource;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.topic.TopicEntityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TopicLayoutFactory implements Factory<TopicLayoutSource> {
  private final ApiServiceModule instance;

  private final Provider<ConfigurationComponent> serviceConfigProvider;

  private final Provider<TopicEntityApi> topicApiProvider;

  private final Provider<EntityLayoutApi> layoutApiProvider;

  /**
   * Uses the same List of String type that LayoutEntityFactory takes and SettingsListFactory
   * supplies.
   */
  private final Provider<List<String>> settingsProvider;

  public TopicLayoutFactory(
      ApiServiceModule instance,
      Provider<ConfigurationComponent> serviceConfigProvider,
      Provider<TopicEntityApi> topicApiProvider,
      Provider<EntityLayoutApi> layoutApiProvider,
      Provider<List<String>> settingsProvider) {
    this.instance = instance;
    this.serviceConfigProvider = serviceConfigProvider;
    this.topicApiProvider = topicApiProvider;
    this.layoutApiProvider = layoutApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TopicLayoutSource get() {
    // Arguments evaluate left to right, so the config is resolved first and the settings list
    // last.
    return provideTopicLayout(
        instance,
        serviceConfigProvider.get(),
        topicApiProvider.get(),
        layoutApiProvider.get(),
        settingsProvider.get());
  }

  public static TopicLayoutSource provideTopicLayout(
      ApiServiceModule instance,
      ConfigurationComponent config,
      TopicEntityApi topicApi,
      EntityLayoutApi layoutApi,
      List<String> settings) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTopicLayout(config, topicApi, layoutApi, settings));
  }
}
