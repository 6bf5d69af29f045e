/*
 * Supplies the VisibilityTracker from ArticleServicesModule.provideVisibilityEventsListener with
 * no other inputs, so get() touches no Provider.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisibilityEventsFactory implements Factory<VisibilityTracker> {
  private final ArticleServicesModule module;

  public VisibilityEventsFactory(final ArticleServicesModule module) {
    this.module = module;
  }

  @Override
  public VisibilityTracker get() {
    return provideVisibilityEvents(module);
  }

  public static VisibilityEventsFactory create(final ArticleServicesModule module) {
    return new VisibilityEventsFactory(module);
  }

  public static VisibilityTracker provideVisibilityEvents(final ArticleServicesModule instance) {
    // Each get() calls the module again; a null tracker throws NullPointerException, and
    // ComponentRepositoryFactory takes this type as its last input.
    return Preconditions.checkNotNullFromProvides(instance.provideVisibilityEventsListener());
  }
}
