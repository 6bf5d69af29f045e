/*
 * Gets an EventHandler from the module's provideRelay for the given store and throws
 * NullPointerException if that result is null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedStore;
import com.evtetec.mvi.relay.EventHandler;

import dagger.internal.Preconditions;

public final class FeedRelayProvider {
  public static EventHandler provideFeedRelay(ComponentFeedModule instance,
      ComponentFeedStore componentFeedStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideRelay(componentFeedStore));
  }
}
