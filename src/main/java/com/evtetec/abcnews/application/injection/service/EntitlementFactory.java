/*
 * Supplies a TokenDecoder that IdentityModule.provideTokenParser builds from a NetworkComponent,
 * and IdentityServiceFactory takes this TokenDecoder as its input.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.entitlement.dtci.TokenDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitlementFactory implements Factory<TokenDecoder> {
  @Override
  public TokenDecoder get() {
    // Each call resolves the NetworkComponent provider and asks the module again, so no
    // TokenDecoder is kept here.
    return provideEntitlement(module, configProvider.get());
  }

  private final IdentityModule module;
  private final javax.inject.Provider<NetworkComponent> configProvider;

  public EntitlementFactory(IdentityModule module,
      javax.inject.Provider<NetworkComponent> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static EntitlementFactory create(IdentityModule module,
      javax.inject.Provider<NetworkComponent> configProvider) {
    return new EntitlementFactory(module, configProvider);
  }

  public static TokenDecoder provideEntitlement(IdentityModule instance,
      NetworkComponent config) {
    // A null TokenDecoder from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenParser(config));
  }
}
