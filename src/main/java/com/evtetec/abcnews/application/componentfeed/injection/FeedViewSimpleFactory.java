/*
 * Builds a ComponentFeedConfiguration through ComponentFeedFragmentModule.provideFeedConfiguration
 * from just the Application and a VisibilityTracker. FeedViewFactory yields the same type but
 * calls ComponentFeedModule and also passes string and drawable helpers.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedViewSimpleFactory implements Factory<ComponentFeedConfiguration> {
  private final ComponentFeedFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<VisibilityTracker> visibilityScrollListenerProvider;

  public FeedViewSimpleFactory(ComponentFeedFragmentModule module,
      Provider<Application> applicationProvider,
      Provider<VisibilityTracker> visibilityScrollListenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.visibilityScrollListenerProvider = visibilityScrollListenerProvider;
  }

  public static FeedViewSimpleFactory create(ComponentFeedFragmentModule module,
      Provider<Application> applicationProvider,
      Provider<VisibilityTracker> visibilityScrollListenerProvider) {
    return new FeedViewSimpleFactory(module, applicationProvider, visibilityScrollListenerProvider);
  }

  public static ComponentFeedConfiguration provideFeedView(ComponentFeedFragmentModule instance,
      Application application,
      VisibilityTracker visibilityScrollListener) {
    // A null from the module becomes a NullPointerException. This static method shares the name
    // provideFeedView with FeedViewFactory's, but its first parameter type keeps the two apart.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedConfiguration(application, visibilityScrollListener));
  }

  @Override
  public ComponentFeedConfiguration get() {
    // Both providers are queried on every call.
    return provideFeedView(module, applicationProvider.get(), visibilityScrollListenerProvider.get());
  }
}
