/*
 * Supplies a Trigger built by AuthorizationModule.provideAuthorizationRepository from a
 * PublishRelay of Trigger.TriggerEvent taken from its provider. Each get() fetches the relay and
 * calls the module once; the static proxy performs the same module call for a relay already in
 * hand.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.componentfeed.viewmodel.repository.Trigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentFeedRepositoryFactory implements Factory<Trigger> {
  private final AuthorizationModule module;

  /**
   * Relay of trigger events that is passed as the sole argument to the module when the Trigger is
   * built.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>> relayProvider;

  public ComponentFeedRepositoryFactory(AuthorizationModule module,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static ComponentFeedRepositoryFactory create(AuthorizationModule module,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>> relayProvider) {
    return new ComponentFeedRepositoryFactory(module, relayProvider);
  }

  /**
   * A null Trigger from the module ends in a NullPointerException here.
   */
  public static Trigger proxyProvideComponentFeedRepository(AuthorizationModule instance,
      com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent> relay) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationRepository(relay));
  }

  @Override
  public Trigger get() {
    return proxyProvideComponentFeedRepository(module, relayProvider.get());
  }
}
