/*
 * Supplies a ComponentFeedComponent by passing dependencies from a Provider to
 * ComponentFeedComponentProvider.createComponent. get fetches ComponentFeedDependencies from the
 * Provider on each call and then delegates to providePresenter. providePresenter throws
 * NullPointerException when createComponent returns null. The static method can also be called
 * directly when the dependencies are already at hand.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedPresenterFactory implements Factory<ComponentFeedComponent> {
  private final ComponentFeedComponentProvider module;
  private final Provider<ComponentFeedDependencies> feedDependencies;

  public FeedPresenterFactory(ComponentFeedComponentProvider module,
      Provider<ComponentFeedDependencies> feedDependencies) {
    this.module = module;
    this.feedDependencies = feedDependencies;
  }

  @Override public ComponentFeedComponent get() {
    return providePresenter(module, feedDependencies.get());
  }

  public static FeedPresenterFactory create(ComponentFeedComponentProvider module,
      Provider<ComponentFeedDependencies> feedDependencies) {
    return new FeedPresenterFactory(module, feedDependencies);
  }

  public static ComponentFeedComponent providePresenter(ComponentFeedComponentProvider instance,
      ComponentFeedDependencies componentFeedDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.createComponent(componentFeedDependencies));
  }
}
