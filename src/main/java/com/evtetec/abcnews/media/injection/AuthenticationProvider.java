/*
 * Produces the AuthorizationCoordinator from MediaPlayerModule2.createAuthenticationManager. That
 * method takes no other dependencies, so the module is the only state this class holds.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.authentication.AuthorizationCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationProvider implements Factory<AuthorizationCoordinator> {
  private final MediaPlayerModule2 module;

  public AuthenticationProvider(MediaPlayerModule2 module) {
    this.module = module;
  }

  public static AuthenticationProvider create(MediaPlayerModule2 module) {
      return new AuthenticationProvider(module);
  }

  public static AuthorizationCoordinator proxyProvideAuthentication(MediaPlayerModule2 instance) {
    // Returns the coordinator as is, unless the module returns null, which throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAuthenticationManager());
  }

  @Override
  public AuthorizationCoordinator get() {
    return proxyProvideAuthentication(module);
  }
}
