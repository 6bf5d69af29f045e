/*
 * Gets the connector typed by ComponentFeedEvent and ComponentFeedViewState from the module's
 * provideFeedStore for the given store, and throws NullPointerException if that result is null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedStore;
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState;
import com.evtetec.componentfeed.view.ComponentFeedEvent;
import com.evtetec.mvi.AndroidMviConnector;

import dagger.internal.Preconditions;

public final class FeedStoreProvider {
  public static AndroidMviConnector<ComponentFeedEvent, ComponentFeedViewState> provideFeedStore(
      ComponentFeedModule instance, ComponentFeedStore componentFeedStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedStore(componentFeedStore));
  }
}
