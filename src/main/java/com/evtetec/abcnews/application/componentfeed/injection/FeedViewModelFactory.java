/*
 * Supplies a ComponentFeedEventSource by calling
 * ComponentFeedModule.provideLifecycleRefreshTrigger with the ServiceSubcomponent, and rejects a
 * null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.view.ComponentFeedEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedViewModelFactory implements Factory<ComponentFeedEventSource> {
  private final ComponentFeedModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public FeedViewModelFactory(ComponentFeedModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static FeedViewModelFactory create(ComponentFeedModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new FeedViewModelFactory(module, serviceSubcomponentProvider);
  }

  public static ComponentFeedEventSource provideFeedViewModel(ComponentFeedModule instance,
      ServiceSubcomponent serviceSubcomponent) {
    // The ServiceSubcomponent is the only input, so everything the event source needs must be
    // reachable from it or from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleRefreshTrigger(serviceSubcomponent));
  }

  @Override
  public ComponentFeedEventSource get() {
    // The subcomponent is resolved anew on each get, and nothing is cached here.
    return provideFeedViewModel(module, serviceSubcomponentProvider.get());
  }
}
