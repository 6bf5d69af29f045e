/*
 * Builds the entitlement provider for DtciEntitlement by giving OneIdModule a TokenProvider and a
 * TokenDecoder. get() resolves both from their providers and routes them through the static
 * provideEntitlement, which is where the module call and the null check happen. create() wraps the
 * constructor. Only the module and the two providers are stored.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.entitlement.EntitlementProvider;
import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.identity.token.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an EntitlementProvider of DtciEntitlement from OneIdModule, read from the session token.
 * Nothing is kept between calls.
 */
public final class EntitlementFactory2 implements Factory<EntitlementProvider<DtciEntitlement>> {
  private final OneIdModule module;
  /**
   * Provider is not imported in this file, so the fields use the fully qualified
   * javax.inject.Provider.
   */
  private final javax.inject.Provider<TokenProvider> tokenProvider;
  private final javax.inject.Provider<TokenDecoder> tokenDecoderProvider;

  public EntitlementFactory2(OneIdModule module,
      javax.inject.Provider<TokenProvider> tokenProvider,
      javax.inject.Provider<TokenDecoder> tokenDecoderProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.tokenDecoderProvider = tokenDecoderProvider;
  }

  @Override
  public EntitlementProvider<DtciEntitlement> get() {
    // The token provider is resolved before the decoder, matching the parameter order of
    // provideEntitlement.
    return provideEntitlement(module, tokenProvider.get(), tokenDecoderProvider.get());
  }

  public static EntitlementFactory2 create(OneIdModule module,
      javax.inject.Provider<TokenProvider> tokenProvider,
      javax.inject.Provider<TokenDecoder> tokenDecoderProvider) {
    return new EntitlementFactory2(module, tokenProvider, tokenDecoderProvider);
  }

  /**
   * Static entry for callers that already hold the token provider and decoder.
   */
  public static EntitlementProvider<DtciEntitlement> provideEntitlement(OneIdModule instance,
      TokenProvider tokenProvider, TokenDecoder tokenDecoder) {
    // provideEntitlementService receives the provider and decoder objects themselves, not a
    // decoded token. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementService(tokenProvider, tokenDecoder));
  }
}
