package com.evtetec.abcnews.application.injection.service;

import com.evtetec.entitlement.EntitlementProvider;
import com.evtetec.entitlement.dtci.DtciEntitlement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an EntitlementProvider of DtciEntitlement from OneIdModule with no dependencies.
 * Nothing is kept between calls.
 */
public final class EntitlementFactory2 implements Factory<EntitlementProvider<DtciEntitlement>> {
  private final OneIdModule module;

  public EntitlementFactory2(OneIdModule module) {
    this.module = module;
  }

  @Override
  public EntitlementProvider<DtciEntitlement> get() {
    return provideEntitlement(module);
  }

  public static EntitlementFactory2 create(OneIdModule module) {
    return new EntitlementFactory2(module);
  }

  /**
   * Static entry that needs only the module instance.
   */
  public static EntitlementProvider<DtciEntitlement> provideEntitlement(OneIdModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementService());
  }
}
