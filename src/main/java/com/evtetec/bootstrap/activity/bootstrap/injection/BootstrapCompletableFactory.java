/*
 * Takes no providers. The BootstrapDependencies instance given at construction is asked for its
 * Completable on every get(), and a null answer becomes a NullPointerException before it can be
 * injected.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies io.reactivex.Completable by calling
 * BootstrapDependencies.getPopulateProgressInMemoryCache.
 */
public final class BootstrapCompletableFactory implements Factory<io.reactivex.Completable> {
  private final BootstrapDependencies module;

  public BootstrapCompletableFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Completable get() {
    return proxyProvideCompletable(module);
  }

  public static BootstrapCompletableFactory create(BootstrapDependencies module) {
    return new BootstrapCompletableFactory(module);
  }

  public static io.reactivex.Completable proxyProvideCompletable(BootstrapDependencies instance) {
    // Nothing is stored here, so whether each call returns a new Completable or the same one is up
    // to the dependencies object.
    return Preconditions.checkNotNullFromProvides(instance.getPopulateProgressInMemoryCache());
  }
}
