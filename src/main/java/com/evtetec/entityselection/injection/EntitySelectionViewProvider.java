/*
 * get() returns EntitySelectionDependencies.getEntitySelectionConfiguration() through the static
 * proxy, which throws NullPointerException on a null result. The returned configuration type is
 * one of the inputs EntitySelectionViewFactory takes.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.view.EntitySelectionConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitySelectionViewProvider implements Factory<EntitySelectionConfiguration> {
  private final EntitySelectionDependencies module;

  public EntitySelectionViewProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public EntitySelectionConfiguration get() {
    return proxyProvideView(module);
  }

  public static EntitySelectionViewProvider create(EntitySelectionDependencies module) {
    return new EntitySelectionViewProvider(module);
  }

  public static EntitySelectionConfiguration proxyProvideView(EntitySelectionDependencies instance) {
    // Called anew on every get(); the configuration is not kept here.
    return Preconditions.checkNotNullFromProvides(instance.getEntitySelectionConfiguration());
  }
}
