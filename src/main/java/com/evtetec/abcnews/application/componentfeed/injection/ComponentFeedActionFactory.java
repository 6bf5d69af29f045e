/*
 * Produces ComponentConfigurationContextDependencies by passing a ServiceSubcomponent and a
 * ComponentFeedFragment to ComponentConfigurationModule.createComponentConfigurationContext. The
 * instance keeps the module and two providers, and its get() defers to the static
 * provideComponentConfigurationContextDependencies, which makes the module call and does the null
 * check. create() is only a shortcut for the constructor.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentFeedActionFactory implements Factory<ComponentConfigurationContextDependencies> {
  private final ComponentConfigurationModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * The fragment comes from this provider at the moment get() runs, so the result is bound to
   * whichever fragment instance the provider returns then.
   */
  private final Provider<ComponentFeedFragment> componentFeed;

  public ComponentFeedActionFactory(ComponentConfigurationModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ComponentFeedFragment> componentFeed) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.componentFeed = componentFeed;
  }

  public static ComponentFeedActionFactory create(ComponentConfigurationModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ComponentFeedFragment> componentFeed) {
    return new ComponentFeedActionFactory(module, serviceSubcomponentProvider, componentFeed);
  }

  public static ComponentConfigurationContextDependencies provideComponentConfigurationContextDependencies(
      ComponentConfigurationModule module, ServiceSubcomponent serviceSubcomponentProvider,
      ComponentFeedFragment componentFeed) {
    // Here serviceSubcomponentProvider is an already resolved ServiceSubcomponent, not a Provider.
    // A null result from the module raises a NullPointerException at this point instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.createComponentConfigurationContext(serviceSubcomponentProvider, componentFeed));
  }

  /**
   * Resolves serviceSubcomponentProvider before componentFeed on every call. No result is kept between calls.
   */
  @Override
  public ComponentConfigurationContextDependencies get() {
    return provideComponentConfigurationContextDependencies(module, serviceSubcomponentProvider.get(), componentFeed.get());
  }
}
