/*
 * Supplies a StateKey.StateBinder from ComponentFeedModule.provideDefaultPersonalizationFactory, a
 * method with no arguments, after a non-null check.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.card.personalization.StateKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationFactory implements Factory<StateKey.StateBinder> {
  private final ComponentFeedModule module;

  public PersonalizationFactory(ComponentFeedModule module) {
    this.module = module;
  }

  public static PersonalizationFactory create(ComponentFeedModule module) {
    return new PersonalizationFactory(module);
  }

  public static StateKey.StateBinder providePersonalization(ComponentFeedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPersonalizationFactory());
  }

  @Override
  public StateKey.StateBinder get() {
    // Depends only on the module held since construction. FeedPersonalizationFactory is the
    // counterpart that calls ComponentFeedFragmentModule instead.
    return providePersonalization(module);
  }
}
