/*
 * Creates PlayerDependencies by resolving the feed fragment, an EventChainNode and the
 * ServiceSubcomponent, then delegating to PlayerViewModelModule.createPlayerDependencies.
 * PlayerDependencies is the type MediaUiInjectionFactory consumes to build the
 * PlayerViewModelProvider, so this sits early in the player wiring.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposePlayerFactory implements Factory<PlayerDependencies> {
  private final PlayerViewModelModule module;

  /**
   * The fragment provider is resolved only inside get(), so the fragment must be available by the
   * time PlayerDependencies is requested.
   */
  private final Provider<ComponentFeedFragment> componentFeed;

  private final Provider<EventChainNode> courier;

  private final Provider<ServiceSubcomponent> appInjection;

  public ComposePlayerFactory(PlayerViewModelModule module,
      Provider<ComponentFeedFragment> componentFeed, Provider<EventChainNode> courier,
      Provider<ServiceSubcomponent> appInjection) {
    this.module = module;
    this.componentFeed = componentFeed;
    this.courier = courier;
    this.appInjection = appInjection;
  }

  public static ComposePlayerFactory create(PlayerViewModelModule module,
      Provider<ComponentFeedFragment> componentFeed, Provider<EventChainNode> courier,
      Provider<ServiceSubcomponent> appInjection) {
    return new ComposePlayerFactory(module, componentFeed, courier, appInjection);
  }

  public static PlayerDependencies provideComposePlayer(PlayerViewModelModule module,
      ComponentFeedFragment componentFeed, EventChainNode courier,
      ServiceSubcomponent appInjection) {

    // Non-null is enforced here: a null from createPlayerDependencies throws NullPointerException
    // before any consumer sees it.
    return Preconditions.checkNotNullFromProvides(module.createPlayerDependencies(componentFeed, courier, appInjection));
  }

  @Override
  public PlayerDependencies get() {
    // Each call resolves all three providers and builds new dependencies through the module; this
    // factory caches nothing.
    return provideComposePlayer(module, componentFeed.get(), courier.get(), appInjection.get());
  }
}
