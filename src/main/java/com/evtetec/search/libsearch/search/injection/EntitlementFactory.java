/*
 * Exposes the EntitlementProvider that SearchDependencies returns from getEntitlementRepository,
 * reading it again on each get() call.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.entitlement.EntitlementProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitlementFactory implements Factory<EntitlementProvider<?>> {
  private final SearchDependencies module;

  public EntitlementFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public EntitlementProvider<?> get() {
    return provideEntitlement(module);
  }

  public static EntitlementFactory create(SearchDependencies module) {
    return new EntitlementFactory(module);
  }

  public static EntitlementProvider<?> provideEntitlement(SearchDependencies instance) {
    // The wildcard-typed value is passed through unchanged; a null from SearchDependencies throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getEntitlementRepository());
  }
}
