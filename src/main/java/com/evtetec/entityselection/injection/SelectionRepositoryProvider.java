/*
 * Exposes EntitySelectionDependencies.getApplicationPreference as a Factory of
 * ApplicationPreference and throws NullPointerException on null. SelectionUseCaseProvider resolves
 * this type second, right after the EntitySelectionService.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.data.ApplicationPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectionRepositoryProvider implements Factory<ApplicationPreference> {
  private final EntitySelectionDependencies module;

  public SelectionRepositoryProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public ApplicationPreference get() {
    return proxyProvideSelectionRepository(module);
  }

  public static SelectionRepositoryProvider create(EntitySelectionDependencies module) {
    return new SelectionRepositoryProvider(module);
  }

  public static ApplicationPreference proxyProvideSelectionRepository(
      EntitySelectionDependencies instance) {
    // getApplicationPreference is asked again on every get().
    return Preconditions.checkNotNullFromProvides(instance.getApplicationPreference());
  }
}
