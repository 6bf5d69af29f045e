/*
 * Supplies the ComponentFeedConfiguration of the podcast feed: get() fetches the Application and
 * passes it to PodcastCardFactory.createPodcastCard. PodcastCardFactory is the module
 * PodcastFeedSubcomponent lists, so this is how each podcast section feed gets its configuration.
 */
package com.evtetec.abcnews.entity.podcast;

import android.app.Application;

import com.evtetec.componentfeed.view.ComponentFeedConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastViewFactory implements Factory<ComponentFeedConfiguration> {
  private final PodcastCardFactory module;

  private final Provider<Application> applicationProvider;

  public PodcastViewFactory(PodcastCardFactory module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static PodcastViewFactory create(PodcastCardFactory module,
      Provider<Application> applicationProvider) {
    return new PodcastViewFactory(module, applicationProvider);
  }

  public static ComponentFeedConfiguration provideView(PodcastCardFactory module,
      Application application) {
    // A null configuration throws a NullPointerException here rather than reaching the feed, and
    // nothing is cached between calls.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPodcastCard(application));
  }

  @Override
  public ComponentFeedConfiguration get() {
    return provideView(module, applicationProvider.get());
  }
}
