/*
 * Supplies a VisibilityTracker from ComponentFeedModule.provideVisibilityScrollListener with no
 * inputs. VisibilityEventsProvider does the same through ComponentFeedFragmentModule.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisibilityEventsFactory implements Factory<VisibilityTracker> {
  private final ComponentFeedModule module;

  public VisibilityEventsFactory(ComponentFeedModule module) {
    this.module = module;
  }

  public static VisibilityEventsFactory create(ComponentFeedModule module) {
    return new VisibilityEventsFactory(module);
  }

  public static VisibilityTracker provideVisibilityEvents(ComponentFeedModule instance) {
    // The module is asked again on every get(), so each call yields a new tracker unless the
    // module reuses one. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVisibilityScrollListener());
  }

  @Override
  public VisibilityTracker get() {
    return provideVisibilityEvents(module);
  }
}
