/*
 * Supplies an EntitlementProvider of unknown type argument to Dagger by calling
 * getEntitlementRepository on an EntityDependencies instance each time get is called. The wildcard
 * means callers cannot assume any element type.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.entitlement.EntitlementProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitlementFactory implements Factory<EntitlementProvider<?>> {
  private final EntityDependencies module;

  public EntitlementFactory(EntityDependencies module) {
    this.module = module;
  }

  public static EntitlementFactory create(EntityDependencies module) {
    return new EntitlementFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getEntitlementRepository()}.
   */
  public static EntitlementProvider<?> provideEntitlement(EntityDependencies instance) {
    // Throws NullPointerException if the repository returned is null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getEntitlementRepository());
  }

  @Override
  public EntitlementProvider<?> get() {
    return provideEntitlement(module);
  }
}
