/*
 * Builds ComponentConfigurationContextDependencies for a feed fragment. It passes the
 * ServiceSubcomponent and the ComponentFeedFragment to
 * ComponentFeedFragmentModule.provideConfigurationDependencies and rejects a null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces ComponentConfigurationContextDependencies; the ComponentFeedFragment is an input here,
 * not the output.
 */
public final class FeedPresenterFactory implements Factory<ComponentConfigurationContextDependencies> {
  private final ComponentFeedFragmentModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<ComponentFeedFragment> feedFragmentProvider;

  public FeedPresenterFactory(ComponentFeedFragmentModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComponentFeedFragment> feedFragmentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.feedFragmentProvider = feedFragmentProvider;
  }

  public static FeedPresenterFactory create(ComponentFeedFragmentModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComponentFeedFragment> feedFragmentProvider) {
    return new FeedPresenterFactory(module, serviceSubcomponentProvider, feedFragmentProvider);
  }

  public static ComponentConfigurationContextDependencies providePresenter(
      ComponentFeedFragmentModule instance, ServiceSubcomponent serviceSubcomponent,
      ComponentFeedFragment feedFragment) {
    // The module gets the ServiceSubcomponent before the fragment. The two argument types differ,
    // so swapping them would not compile. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationDependencies(serviceSubcomponent, feedFragment));
  }

  @Override
  public ComponentConfigurationContextDependencies get() {
    // The fragment provider is asked on each call, so the result is built for whichever fragment
    // the provider yields at that moment.
    return providePresenter(module, serviceSubcomponentProvider.get(), feedFragmentProvider.get());
  }
}
