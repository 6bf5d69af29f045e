/*
 * Dagger factory that supplies a CompletionChecker by calling
 * ListenModule.seriesProgressRepository(). get() goes through the static provideListenRepository,
 * which throws a NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.CompletionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenRepositoryFactory implements Factory<CompletionChecker> {
  private final ListenModule component;

  public ListenRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public CompletionChecker get() {
    return provideListenRepository(component);
  }

  public static ListenRepositoryFactory create(ListenModule component) {
    return new ListenRepositoryFactory(component);
  }

  /**
   * Called afresh on every get(); nothing is cached here.
   */
  public static CompletionChecker provideListenRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.seriesProgressRepository());
  }
}
