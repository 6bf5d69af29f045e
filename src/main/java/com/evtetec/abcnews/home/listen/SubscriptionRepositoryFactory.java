/*
 * Dagger factory that supplies a CardProgressSource by calling ListenModule.progressRepository().
 * get() and the static provideSubscriptionRepository share that one path.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.CardProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionRepositoryFactory implements Factory<CardProgressSource> {
  private final ListenModule component;

  public SubscriptionRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public CardProgressSource get() {
    return provideSubscriptionRepository(component);
  }

  public static SubscriptionRepositoryFactory create(ListenModule component) {
    return new SubscriptionRepositoryFactory(component);
  }

  /**
   * Rejects a null from the module with a NullPointerException, so this binding never hands out
   * null.
   */
  public static CardProgressSource provideSubscriptionRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.progressRepository());
  }
}
