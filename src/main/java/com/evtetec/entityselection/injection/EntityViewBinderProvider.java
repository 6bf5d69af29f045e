/*
 * Yields an EntitySelectionIntent by calling createInitialView on EntitySelectionDependencyModule
 * each time get() runs. It fails with NullPointerException if that call returns null.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.view.EntitySelectionIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityViewBinderProvider implements Factory<EntitySelectionIntent> {
  /**
   * Named component, yet typed EntitySelectionDependencyModule, the same type
   * EntityViewModelProvider calls for the default view state.
   */
  private final EntitySelectionDependencyModule component;

  public EntityViewBinderProvider(EntitySelectionDependencyModule component) {
    this.component = component;
  }

  @Override
  public EntitySelectionIntent get() {
    return proxyProvideEntityViewBinder(component);
  }

  public static EntityViewBinderProvider create(EntitySelectionDependencyModule component) {
    return new EntityViewBinderProvider(component);
  }

  public static EntitySelectionIntent proxyProvideEntityViewBinder(
      EntitySelectionDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createInitialView());
  }
}
