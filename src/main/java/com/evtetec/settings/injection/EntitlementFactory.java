/*
 * Supplies an EntitlementProvider of DtciEntitlement taken from getEntitlementRepository on the
 * SettingsDependencies module. get and the static provideEntitlement share one path, and get only
 * passes along the module fixed at construction.
 */
package com.evtetec.settings.injection;

import com.evtetec.entitlement.EntitlementProvider;
import com.evtetec.entitlement.dtci.DtciEntitlement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitlementFactory implements Factory<EntitlementProvider<DtciEntitlement>> {
  private final SettingsDependencies module;

  public EntitlementFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static EntitlementFactory create(SettingsDependencies module) {
    return new EntitlementFactory(module);
  }

  public static EntitlementProvider<DtciEntitlement> provideEntitlement(SettingsDependencies instance) {
    // The null check throws instead of returning null, so injection sites can rely on a non-null
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.getEntitlementRepository());
  }

  @Override
  public EntitlementProvider<DtciEntitlement> get() {
    return provideEntitlement(module);
  }
}
