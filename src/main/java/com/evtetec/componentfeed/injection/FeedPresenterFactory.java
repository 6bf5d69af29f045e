package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies2;

import com.evtetec.componentfeed.injection.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ComponentFeedComponent from the module and dependencies taken from the provider at the
 * time get is called.
 */
public final class FeedPresenterFactory implements Factory<ComponentFeedComponent> {
  private final ComponentFeedComponentProvider module;
  private final Provider<ComponentFeedDependencies2> feedDependencies;

  public FeedPresenterFactory(ComponentFeedComponentProvider module,
      Provider<ComponentFeedDependencies2> feedDependencies) {
    this.module = module;
    this.feedDependencies = feedDependencies;
  }

  /**
   * No component is kept between calls, so every get asks the provider again and builds a new
   * component.
   */
  @Override public ComponentFeedComponent get() {
    return providePresenter(module, feedDependencies.get());
  }

  public static FeedPresenterFactory create(ComponentFeedComponentProvider module,
      Provider<ComponentFeedDependencies2> feedDependencies) {
    return new FeedPresenterFactory(module, feedDependencies);
  }

  /**
   * Static form, usable without a factory. A null from createComponent throws
   * NullPointerException.
   */
  public static ComponentFeedComponent providePresenter(ComponentFeedComponentProvider instance,
      ComponentFeedDependencies2 componentFeedDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.createComponent(componentFeedDependencies));
  }
}
