/*
 * Builds a ComponentFeedConfiguration through
 * ComponentFeedModule.provideComponentFeedConfiguration. It gives the module the Application, a
 * VisibilityTracker, a StringHelper and a DrawableProvider, each resolved from its own provider on
 * every get. FeedViewSimpleFactory yields the same type from a different module and passes only
 * the first two of these inputs.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.helper.app.DrawableProvider;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedViewFactory implements Factory<ComponentFeedConfiguration> {
  private final ComponentFeedModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields a VisibilityTracker; the module parameter it fills is named visibilityScrollListener.
   */
  private final Provider<VisibilityTracker> visibilityScrollListenerProvider;

  /**
   * StringHelper is also the type ApplicationMembersInjector assigns to applicationHelper. Whether
   * both receive one instance depends on how the providers are scoped.
   */
  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<DrawableProvider> drawableHelperProvider;

  public FeedViewFactory(ComponentFeedModule module, Provider<Application> applicationProvider,
      Provider<VisibilityTracker> visibilityScrollListenerProvider, Provider<StringHelper> stringHelperProvider,
      Provider<DrawableProvider> drawableHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.visibilityScrollListenerProvider = visibilityScrollListenerProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.drawableHelperProvider = drawableHelperProvider;
  }

  public static FeedViewFactory create(ComponentFeedModule module,
      Provider<Application> applicationProvider, Provider<VisibilityTracker> visibilityScrollListenerProvider,
      Provider<StringHelper> stringHelperProvider, Provider<DrawableProvider> drawableHelperProvider) {
    return new FeedViewFactory(module, applicationProvider, visibilityScrollListenerProvider, stringHelperProvider,
        drawableHelperProvider);
  }

  public static ComponentFeedConfiguration provideFeedView(ComponentFeedModule instance,
      Application application, VisibilityTracker visibilityScrollListener, StringHelper stringHelper,
      DrawableProvider drawableHelper) {
    // Arguments go to the module in the same order get resolves them. A null module result throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedConfiguration(application, visibilityScrollListener, stringHelper, drawableHelper));
  }

  @Override
  public ComponentFeedConfiguration get() {
    // The four providers are resolved left to right, so if an earlier one throws, the later ones
    // are never asked.
    return provideFeedView(module, applicationProvider.get(), visibilityScrollListenerProvider.get(), stringHelperProvider.get(), drawableHelperProvider.get());
  }
}
