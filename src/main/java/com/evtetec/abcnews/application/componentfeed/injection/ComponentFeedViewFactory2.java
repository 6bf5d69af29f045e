/*
 * Produces a ComponentFeedConfiguration from the Application and a VisibilityTracker through
 * ComponentFeedViewModule.provideComponentFeedConfiguration. get() resolves both providers and
 * defers to the static provideView, and no result is kept.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentFeedViewFactory2 implements Factory<ComponentFeedConfiguration> {
  private final ComponentFeedViewModule module;

  private final Provider<Application> application;

  private final Provider<VisibilityTracker> visibilityEvents;

  public ComponentFeedViewFactory2(ComponentFeedViewModule module, Provider<Application> application,
      Provider<VisibilityTracker> visibilityEvents) {
    this.module = module;
    this.application = application;
    this.visibilityEvents = visibilityEvents;
  }

  public static ComponentFeedViewFactory2 create(ComponentFeedViewModule module,
      Provider<Application> application, Provider<VisibilityTracker> visibilityEvents) {
    return new ComponentFeedViewFactory2(module, application, visibilityEvents);
  }

  public static ComponentFeedConfiguration provideView(ComponentFeedViewModule module,
      Application application, VisibilityTracker visibilityEvents) {
    // A null configuration causes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideComponentFeedConfiguration(application, visibilityEvents));
  }

  @Override
  public ComponentFeedConfiguration get() {
    // The application is resolved before the tracker, and each call builds a new configuration
    // from the current provider values.
    return provideView(module, application.get(), visibilityEvents.get());
  }
}
