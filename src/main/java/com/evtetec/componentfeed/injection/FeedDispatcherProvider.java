package com.evtetec.componentfeed.injection;

import com.evtetec.mvi.MviAction;

import com.evtetec.componentfeed.injection.Factory;
import dagger.internal.Preconditions;

public final class FeedDispatcherProvider implements Factory<MviAction> {
  /**
   * Needs only the module, not the store. A null action throws NullPointerException.
   */
  public static MviAction provideFeedDispatcher(ComponentFeedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoOpAction());
  }
}
