/*
 * Returns the module's provideNoOpAction result and throws NullPointerException if that result is
 * null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.mvi.MviAction;

import dagger.internal.Preconditions;

public final class FeedDispatcherProvider {
  public static MviAction provideFeedDispatcher(ComponentFeedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoOpAction());
  }
}
