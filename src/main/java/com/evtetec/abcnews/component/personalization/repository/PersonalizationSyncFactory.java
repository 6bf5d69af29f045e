/*
 * Supplies a CompletionChecker by calling PersonalizationRepositoryModule.provideUpdateRepository,
 * which takes no inputs.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.component.personalization.repository.CompletionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationSyncFactory implements Factory<CompletionChecker> {
  private final PersonalizationRepositoryModule module;

  public PersonalizationSyncFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  /**
   * Equivalent to the constructor; the static entry point for wiring code.
   */
  public static PersonalizationSyncFactory create(PersonalizationRepositoryModule module) {
    return new PersonalizationSyncFactory(module);
  }

  public static CompletionChecker providePersonalizationSync(
      PersonalizationRepositoryModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateRepository());
  }

  @Override
  public CompletionChecker get() {
    // Each request is one fresh module call.
    return providePersonalizationSync(module);
  }
}
