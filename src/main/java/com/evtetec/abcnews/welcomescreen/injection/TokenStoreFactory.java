/*
 * Binds TokenProvider to the object from WelcomeScreenDependencies.getTokenRepository. The static
 * provideTokenStore performs the lookup on every get() and throws NullPointerException if the
 * getter returns null.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.identity.token.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<TokenProvider> {
  private final WelcomeScreenDependencies module;

  public TokenStoreFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static TokenStoreFactory create(WelcomeScreenDependencies module) {
    return new TokenStoreFactory(module);
  }

  public static TokenProvider provideTokenStore(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getTokenRepository());
  }

  @Override
  public TokenProvider get() {
    return provideTokenStore(module);
  }
}
