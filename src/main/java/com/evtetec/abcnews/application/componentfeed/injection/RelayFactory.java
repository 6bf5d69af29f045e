/*
 * Obtains an EventBus from a HomeComponent via ComponentFeedFragmentModule.provideHomeMviRelay,
 * resolving the component through its provider only in get(). RelayStreamFactory takes an EventBus
 * to derive its volume key stream.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.activity.home.injection.HomeComponent;
import com.evtetec.mvi.relay.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a MVI relay.
 */
public final class RelayFactory implements Factory<EventBus> {
  private final ComponentFeedFragmentModule module;

  private final Provider<HomeComponent> homeComponentProvider;

  public RelayFactory(ComponentFeedFragmentModule module,
      Provider<HomeComponent> homeComponentProvider) {
    this.module = module;
    this.homeComponentProvider = homeComponentProvider;
  }

  public static RelayFactory create(ComponentFeedFragmentModule module,
      Provider<HomeComponent> homeComponentProvider) {
    return new RelayFactory(module, homeComponentProvider);
  }

  public static EventBus provideRelay(ComponentFeedFragmentModule instance,
      HomeComponent homeComponent) {
    // The HomeComponent is passed straight to the module, which decides which bus to return. A
    // null bus throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeMviRelay(homeComponent));
  }

  @Override
  public EventBus get() {
    return provideRelay(module, homeComponentProvider.get());
  }
}
