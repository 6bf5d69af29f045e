/*
 * Supplies a VisibilityTracker by calling
 * ComponentFeedRepositoryModule3.createVisibilityEventsTracker(). Its result type is one of the
 * inputs of ComponentFeedRepositoryFactory2 and ComponentFeedViewFactory2.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisibilityEventsFactory3 implements Factory<VisibilityTracker> {
  private final ComponentFeedRepositoryModule3 module;

  public VisibilityEventsFactory3(ComponentFeedRepositoryModule3 module) {
    this.module = module;
  }

  public static VisibilityEventsFactory3 create(ComponentFeedRepositoryModule3 module) {
    return new VisibilityEventsFactory3(module);
  }

  public static VisibilityTracker provideVisibilityEvents(
      ComponentFeedRepositoryModule3 module) {
    // The call needs no inputs. A null tracker raises a NullPointerException, and every call asks
    // the module again.
    return Preconditions.checkNotNullFromProvides(module.createVisibilityEventsTracker());
  }

  @Override
  public VisibilityTracker get() {
    return provideVisibilityEvents(module);
  }
}
