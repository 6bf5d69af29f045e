/*
 * Turns a TokenProvider into a NetworkTokenProvider through
 * NetworkModule.provideAuthTokenProvider. The factory holds only the module and that one provider.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.identity.token.TokenProvider;
import com.evtetec.net.NetworkTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<NetworkTokenProvider> {
  @Override
  public NetworkTokenProvider get() {
    // Each call resolves the TokenProvider again and asks the module again, because this factory
    // caches nothing.
    return provideHttpClient(module, tokenProvider.get());
  }

  private final NetworkModule module;
  private final javax.inject.Provider<TokenProvider> tokenProvider;

  public HttpClientFactory(NetworkModule module, javax.inject.Provider<TokenProvider> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static HttpClientFactory create(NetworkModule module,
      javax.inject.Provider<TokenProvider> tokenProvider) {
    return new HttpClientFactory(module, tokenProvider);
  }

  public static NetworkTokenProvider provideHttpClient(NetworkModule instance,
      TokenProvider tokenRepository) {
    // A null from the module throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenProvider(tokenRepository));
  }
}
