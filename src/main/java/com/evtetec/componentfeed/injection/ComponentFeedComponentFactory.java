/*
 * Builds the feed component from a ComponentFeedStore. builder returns a factory whose create
 * rejects a null store and pairs the store with a new ComponentFeedModule. The component keeps
 * both objects for its lifetime and answers each getter by passing them to the matching static
 * provider. Nothing is cached here, and each provider throws NullPointerException if its module
 * method returns null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedStore;
import com.evtetec.componentfeed.view.ComponentFeedEvent;
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState;
import com.evtetec.mvi.AndroidMviConnector;
import com.evtetec.mvi.MviAction;
import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.EventHandler;

import dagger.internal.Preconditions;

public final class ComponentFeedComponentFactory {
  public static ComponentFeedComponent.Factory builder() {
    return new Builder();
  }

  private static final class Builder implements ComponentFeedComponent.Factory {
    @Override
    public ComponentFeedComponent create(ComponentFeedStore feedDependencies) {
      // This throws NullPointerException at creation time, before any getter tries to use the
      // store.
      Preconditions.checkNotNull(feedDependencies);
      return new ComponentFeedComponentFactoryImpl(
          new ComponentFeedModule(),
          feedDependencies);
    }
  }

  private static final class ComponentFeedComponentFactoryImpl extends ComponentFeedComponent {
    private final ComponentFeedComponentFactoryImpl componentFeedComponentFactoryImpl = this;

    private final ComponentFeedModule componentFeedModule;

    private final ComponentFeedStore feedDependencies;

    private ComponentFeedComponentFactoryImpl(ComponentFeedModule componentFeedModuleParam,
        ComponentFeedStore feedDependenciesParam) {
      this.componentFeedModule = componentFeedModuleParam;
      this.feedDependencies = feedDependenciesParam;
    }

    @Override
    public AndroidMviConnector<ComponentFeedEvent, ComponentFeedViewState> getStore() {
      // Each call goes back to the module, so whether callers get the same connector each time
      // depends on provideFeedStore.
      return FeedStoreProvider.provideFeedStore(componentFeedModule, feedDependencies);
    }

    @Override
    public MviAction getLifecycleHandler() {
      return FeedDispatcherProvider.provideFeedDispatcher(componentFeedModule);
    }

    @Override
    public EventBus getEventRelay() {
      return FeedRelaySinkProvider.provideFeedRelaySink(componentFeedModule, feedDependencies);
    }

    @Override
    public EventHandler getRelay() {
      return FeedRelayProvider.provideFeedRelay(componentFeedModule, feedDependencies);
    }
  }
}
