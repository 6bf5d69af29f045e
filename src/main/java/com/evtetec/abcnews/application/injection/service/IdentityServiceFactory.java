/*
 * Turns a TokenDecoder, of the type EntitlementFactory supplies, into a TokenDecryptor through
 * IdentityModule.provideDeviceAuthProvider. Together the two factories can form a chain that
 * starts from a NetworkComponent.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.identity.dtci.TokenDecryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityServiceFactory implements Factory<TokenDecryptor> {
  @Override
  public TokenDecryptor get() {
    // If this provider is an EntitlementFactory, resolving it here also resolves a
    // NetworkComponent on every call.
    return provideIdentityService(module, entitlementConfigProvider.get());
  }

  private final IdentityModule module;
  private final javax.inject.Provider<TokenDecoder> entitlementConfigProvider;

  public IdentityServiceFactory(IdentityModule module,
      javax.inject.Provider<TokenDecoder> entitlementConfigProvider) {
    this.module = module;
    this.entitlementConfigProvider = entitlementConfigProvider;
  }

  public static IdentityServiceFactory create(IdentityModule module,
      javax.inject.Provider<TokenDecoder> entitlementConfigProvider) {
    return new IdentityServiceFactory(
        module, entitlementConfigProvider);
  }

  public static TokenDecryptor provideIdentityService(IdentityModule instance,
      TokenDecoder entitlementConfig) {
    // A null TokenDecryptor from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceAuthProvider(entitlementConfig));
  }
}
