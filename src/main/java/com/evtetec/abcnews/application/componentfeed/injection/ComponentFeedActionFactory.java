package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ComponentConfigurationContextDependencies from ComponentConfigurationModule, built from
 * the ServiceSubcomponent and the fragment being injected.
 */
public final class ComponentFeedActionFactory implements Factory<ComponentConfigurationContextDependencies> {
  private final ComponentConfigurationModule module;

  private final Provider<ServiceSubcomponent> sessionProvider;

  private final Provider<ComponentFeedFragment> componentFeed;

  public ComponentFeedActionFactory(ComponentConfigurationModule module,
      Provider<ServiceSubcomponent> sessionProvider, Provider<ComponentFeedFragment> componentFeed) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.componentFeed = componentFeed;
  }

  public static ComponentFeedActionFactory create(ComponentConfigurationModule module,
      Provider<ServiceSubcomponent> sessionProvider, Provider<ComponentFeedFragment> componentFeed) {
    return new ComponentFeedActionFactory(module, sessionProvider, componentFeed);
  }

  /**
   * Throws NullPointerException if createComponentConfigurationContext returns null.
   */
  public static ComponentConfigurationContextDependencies provideComponentConfigurationContextDependencies(
      ComponentConfigurationModule module, ServiceSubcomponent sessionProvider,
      ComponentFeedFragment componentFeed) {
    return Preconditions.checkNotNullFromProvides(module.createComponentConfigurationContext(sessionProvider, componentFeed));
  }

  /**
   * Resolves sessionProvider before componentFeed on every call. No result is kept between calls.
   */
  @Override
  public ComponentConfigurationContextDependencies get() {
    return provideComponentConfigurationContextDependencies(module, sessionProvider.get(), componentFeed.get());
  }
}
