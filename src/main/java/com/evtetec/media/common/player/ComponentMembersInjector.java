/*
 * Adapts a provider into a member injector for a player activity: injectMembers takes one
 * dependencies object from the provider and hands it to the activity's injectDependencies method.
 * The static create and injectComponent let callers build the injector, or inject an object they
 * already hold without going through a provider.
 */
package com.evtetec.media.common.player;

import com.evtetec.media.common.injection.PlayerDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the component into a {@link PlayerActivity}.
 *
 * @param <D> The type of {@link PlayerDependencies} that can be injected.
 */
public final class ComponentMembersInjector<D extends PlayerDependencies<?, ?>> implements MembersInjector<PlayerActivity<D>> {
  private final Provider<D> componentProvider;

  public ComponentMembersInjector(Provider<D> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static <D extends PlayerDependencies<?, ?>> MembersInjector<PlayerActivity<D>> create(
      Provider<D> componentProvider) {
    return new ComponentMembersInjector<D>(componentProvider);
  }

  @Override
  public void injectMembers(PlayerActivity<D> instance) {
    injectComponent(instance, componentProvider.get());
  }

  public static <D extends PlayerDependencies<?, ?>> void injectComponent(PlayerActivity<D> instance,
      D component) {
    instance.injectDependencies(component);
  }
}
