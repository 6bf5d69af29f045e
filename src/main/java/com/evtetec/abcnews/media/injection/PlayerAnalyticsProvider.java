/*
 * Creates the CreationAnalytics tracker by passing an EventChainNode, resolved at each get(), to
 * MediaPlayerModule2.createCreationAnalyticsTracker.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.media.player.creation.analytics.CreationAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerAnalyticsProvider implements Factory<CreationAnalytics> {
  private final MediaPlayerModule2 module;

  /**
   * Named courierProvider but typed Provider<EventChainNode>; the module method receives that
   * node.
   */
  private final Provider<EventChainNode> courierProvider;

  public PlayerAnalyticsProvider(MediaPlayerModule2 module, Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static PlayerAnalyticsProvider create(MediaPlayerModule2 module, Provider<EventChainNode> courierProvider) {
      return new PlayerAnalyticsProvider(module, courierProvider);
  }

  public static CreationAnalytics proxyProvidePlayerAnalytics(MediaPlayerModule2 instance, EventChainNode courier) {
    // A null tracker from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createCreationAnalyticsTracker(courier));
  }

  @Override
  public CreationAnalytics get() {
    return proxyProvidePlayerAnalytics(module, courierProvider.get());
  }
}
