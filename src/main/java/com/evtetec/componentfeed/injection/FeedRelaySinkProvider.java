/*
 * Gets an EventBus from the module's provideRelayConnector for the given store and throws
 * NullPointerException if that result is null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedStore;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Preconditions;

public final class FeedRelaySinkProvider {
  public static EventBus provideFeedRelaySink(ComponentFeedModule instance,
      ComponentFeedStore componentFeedStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideRelayConnector(componentFeedStore));
  }
}
