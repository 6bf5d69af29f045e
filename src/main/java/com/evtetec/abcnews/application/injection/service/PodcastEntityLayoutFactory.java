/*
 * Supplies a PodcastLayoutSource by giving ApiServiceModule.providePodcastLayoutSource the
 * ConfigurationComponent, a PodcastShowApi and an EntityLayoutApi. The PodcastShowApi type is the
 * one PodcastShowApiFactory yields from the same module class. Each get() resolves the three
 * providers in that order and null-checks the module's result.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.entity.layout.PodcastLayoutSource;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.podcast.PodcastShowApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PodcastEntityLayoutFactory implements Factory<PodcastLayoutSource> {
  private final ApiServiceModule instance;

  /**
   * ConfigurationComponent is the interface that ServiceComponentProvider implements; its getters
   * return endpoint objects.
   */
  private final Provider<ConfigurationComponent> componentProvider;

  private final Provider<PodcastShowApi> podcastShowApiProvider;

  private final Provider<EntityLayoutApi> entityLayoutApiProvider;

  public PodcastEntityLayoutFactory(ApiServiceModule instance,
      Provider<ConfigurationComponent> componentProvider,
      Provider<PodcastShowApi> podcastShowApiProvider,
      Provider<EntityLayoutApi> entityLayoutApiProvider) {
    this.instance = instance;
    this.componentProvider = componentProvider;
    this.podcastShowApiProvider = podcastShowApiProvider;
    this.entityLayoutApiProvider = entityLayoutApiProvider;
  }

  @Override
  public PodcastLayoutSource get() {
    return providePodcastLayoutSource(instance, componentProvider.get(), podcastShowApiProvider.get(), entityLayoutApiProvider.get());
  }

  public static PodcastLayoutSource providePodcastLayoutSource(ApiServiceModule instance,
      ConfigurationComponent component, PodcastShowApi podcastShowApi,
      EntityLayoutApi entityLayoutApi) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastLayoutSource(component, podcastShowApi, entityLayoutApi));
  }
}
