/*
 * Takes an EventBus from relayProvider each time get() runs and turns it into an
 * Observable<HomeAction> by calling HomeModule2.tabSelectionStream. Nothing is cached here, so
 * whether repeated calls share one stream depends on the module method and the EventBus provider.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.view.HomeAction;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Dagger factory for the Observable<HomeAction> that HomeModule.tabSelectionStream builds from an EventBus.
 */
public final class HomeViewRelayFactory implements Factory<Observable<HomeAction>> {
  private final HomeModule2 component;

  private final Provider<EventBus> relayProvider;

  public HomeViewRelayFactory(HomeModule2 component, Provider<EventBus> relayProvider) {
    this.component = component;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<HomeAction> get() {
    return proxyProvideViewRelay(component, relayProvider.get());
  }

  public static HomeViewRelayFactory create(HomeModule2 component, Provider<EventBus> relayProvider) {
    return new HomeViewRelayFactory(component, relayProvider);
  }

  public static Observable<HomeAction> proxyProvideViewRelay(
      HomeModule2 instance, EventBus eventBus) {
    // A null stream triggers NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.tabSelectionStream(eventBus));
  }
}
