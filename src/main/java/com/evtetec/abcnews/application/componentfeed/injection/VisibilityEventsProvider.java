/*
 * Supplies a VisibilityTracker from ComponentFeedFragmentModule.provideVisibilityScrollListener
 * with no inputs, matching VisibilityEventsFactory except for the module. Its output fits the
 * tracker input of RepositoryFactory2.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisibilityEventsProvider implements Factory<VisibilityTracker> {
  private final ComponentFeedFragmentModule module;

  public VisibilityEventsProvider(ComponentFeedFragmentModule module) {
    this.module = module;
  }

  public static VisibilityEventsProvider create(ComponentFeedFragmentModule module) {
    return new VisibilityEventsProvider(module);
  }

  public static VisibilityTracker provideVisibilityEvents(ComponentFeedFragmentModule instance) {
    // Although it is named a provider, the class implements Dagger's Factory and holds no cache.
    // Each call invokes the module again and rejects a null tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideVisibilityScrollListener());
  }

  @Override
  public VisibilityTracker get() {
    return provideVisibilityEvents(module);
  }
}
