package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.helper.app.DrawableProvider;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ComponentFeedConfiguration from ComponentFeedModule using the application, a
 * VisibilityTracker, a StringHelper and a DrawableProvider. FeedViewSimpleFactory produces the
 * same type from ComponentFeedFragmentModule with only the first two inputs.
 */
public final class FeedViewFactory implements Factory<ComponentFeedConfiguration> {
  private final ComponentFeedModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<VisibilityTracker> eventTrackerProvider;

  private final Provider<StringHelper> appHelperProvider;

  private final Provider<DrawableProvider> appHelpersProvider;

  public FeedViewFactory(ComponentFeedModule module, Provider<Application> applicationProvider,
      Provider<VisibilityTracker> eventTrackerProvider, Provider<StringHelper> appHelperProvider,
      Provider<DrawableProvider> appHelpersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.appHelperProvider = appHelperProvider;
    this.appHelpersProvider = appHelpersProvider;
  }

  public static FeedViewFactory create(ComponentFeedModule module,
      Provider<Application> applicationProvider, Provider<VisibilityTracker> eventTrackerProvider,
      Provider<StringHelper> appHelperProvider, Provider<DrawableProvider> appHelpersProvider) {
    return new FeedViewFactory(module, applicationProvider, eventTrackerProvider, appHelperProvider,
        appHelpersProvider);
  }

  public static ComponentFeedConfiguration provideFeedView(ComponentFeedModule instance,
      Application application, VisibilityTracker eventTracker, StringHelper appHelper,
      DrawableProvider appHelpers) {
    // A null configuration from the module throws NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedConfiguration(application, eventTracker, appHelper, appHelpers));
  }

  @Override
  public ComponentFeedConfiguration get() {
    // All four providers are resolved on every call, in argument order, before the module runs. If
    // one of them throws, no configuration is built.
    return provideFeedView(module, applicationProvider.get(), eventTrackerProvider.get(), appHelperProvider.get(), appHelpersProvider.get());
  }
}
