/*
 * Exposes the ShieldService from MediaPlayerDependencies.getShieldService. ShieldProvider takes
 * this service alongside the Application.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.playbacksession.shield.service.ShieldService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShieldServiceProvider implements Factory<ShieldService> {
  private final MediaPlayerDependencies module;

  public ShieldServiceProvider(MediaPlayerDependencies module) {
    this.module = module;
  }

  public static ShieldService proxyProvideShieldService(MediaPlayerDependencies instance) {
    // A null service throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getShieldService());
  }

  @Override
  public ShieldService get() {
    return proxyProvideShieldService(module);
  }
}
