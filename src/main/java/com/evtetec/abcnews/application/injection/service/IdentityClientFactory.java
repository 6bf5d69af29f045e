/*
 * Hands a TokenDecryptor, a TokenDecoder and the client id String to
 * IdentityModule.provideDtciConfiguration and returns the result after a null check. The decryptor
 * comes from the identity package and the decoder from the entitlement package. All three inputs
 * are resolved from their providers only when get() runs.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.identity.dtci.TokenDecryptor;
import com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DtciTokenRepositoryConfiguration from a TokenDecryptor, a TokenDecoder and a client id.
 */
public final class IdentityClientFactory implements Factory<DtciTokenRepositoryConfiguration> {
  private final IdentityModule instance;

  private final Provider<TokenDecryptor> identityProvider;

  private final Provider<TokenDecoder> entitlementProvider;

  /**
   * Java evaluates the arguments in get() left to right, so this is resolved last, after the
   * decryptor and the decoder.
   */
  private final Provider<String> clientIdProvider;

  public IdentityClientFactory(IdentityModule instance,
      Provider<TokenDecryptor> identityProvider, Provider<TokenDecoder> entitlementProvider,
      Provider<String> clientIdProvider) {
    this.instance = instance;
    this.identityProvider = identityProvider;
    this.entitlementProvider = entitlementProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public DtciTokenRepositoryConfiguration get() {
    return provideIdentityClient(instance, identityProvider.get(), entitlementProvider.get(), clientIdProvider.get());
  }

  public static IdentityClientFactory create(IdentityModule instance,
      Provider<TokenDecryptor> identityProvider,
      Provider<TokenDecoder> entitlementProvider, Provider<String> clientIdProvider) {
    return new IdentityClientFactory(instance, identityProvider, entitlementProvider, clientIdProvider);
  }

  public static DtciTokenRepositoryConfiguration provideIdentityClient(IdentityModule instance,
      TokenDecryptor tokenDecryptor, TokenDecoder tokenDecoder, String clientId) {
    // The arguments reach the module in the same order as this method's parameters. A null result
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDtciConfiguration(tokenDecryptor, tokenDecoder, clientId));
  }
}
