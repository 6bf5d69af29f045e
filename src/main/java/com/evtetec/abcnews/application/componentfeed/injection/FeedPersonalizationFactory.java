/*
 * Supplies a StateKey.StateBinder from
 * ComponentFeedFragmentModule.provideCardPersonalizationFactory, a method with no arguments, and
 * rejects a null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.card.personalization.StateKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedPersonalizationFactory implements Factory<StateKey.StateBinder> {
  private final ComponentFeedFragmentModule module;

  public FeedPersonalizationFactory(ComponentFeedFragmentModule module) {
    this.module = module;
  }

  public static FeedPersonalizationFactory create(ComponentFeedFragmentModule module) {
    return new FeedPersonalizationFactory(module);
  }

  public static StateKey.StateBinder providePersonalizationAdapter(ComponentFeedFragmentModule instance) {
    // PersonalizationFactory produces the same StateBinder type from ComponentFeedModule's
    // provideDefaultPersonalizationFactory. The two factories differ only in which module and
    // method they call.
    return Preconditions.checkNotNullFromProvides(instance.provideCardPersonalizationFactory());
  }

  @Override
  public StateKey.StateBinder get() {
    return providePersonalizationAdapter(module);
  }
}
