/*
 * Exposes a TokenProvider built on the TokenSessionRepository: get() obtains the repository, and
 * the static helper passes it to IdentityModule.provideTokenRepository, rejecting null with
 * NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityTokenFactory implements Factory<com.evtetec.identity.token.TokenProvider> {
  private final IdentityModule module;

  /**
   * Same type DtciIdentityFactory builds, so resolving a TokenProvider first constructs or
   * retrieves that repository.
   */
  private final javax.inject.Provider<com.evtetec.identity.dtci.TokenSessionRepository> dtciProvider;

  public IdentityTokenFactory(IdentityModule module,
      javax.inject.Provider<com.evtetec.identity.dtci.TokenSessionRepository> dtciProvider) {
    this.module = module;
    this.dtciProvider = dtciProvider;
  }

  @Override
  public com.evtetec.identity.token.TokenProvider get() {
    return provideIdentityToken(module, dtciProvider.get());
  }

  public static IdentityTokenFactory create(IdentityModule module,
      javax.inject.Provider<com.evtetec.identity.dtci.TokenSessionRepository> dtciProvider) {
    return new IdentityTokenFactory(module, dtciProvider);
  }

  public static com.evtetec.identity.token.TokenProvider provideIdentityToken(
      IdentityModule instance, com.evtetec.identity.dtci.TokenSessionRepository dtci) {
    // Callers depending on TokenProvider see only that type, not the session repository behind it.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRepository(dtci));
  }
}
