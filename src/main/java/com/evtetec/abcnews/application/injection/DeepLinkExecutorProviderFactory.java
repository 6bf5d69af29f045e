/*
 * Returns the DeepLinkExecutorProvider made by
 * ServiceBindingModule.provideDeepLinkExecutorProvider, which needs no further dependency. Each
 * get() calls the module again.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkExecutorProviderFactory implements Factory<DeepLinkExecutorProvider> {
  private final ServiceBindingModule module;

  public DeepLinkExecutorProviderFactory(ServiceBindingModule module) {
    this.module = module;
  }

  public static DeepLinkExecutorProviderFactory create(ServiceBindingModule module) {
    return new DeepLinkExecutorProviderFactory(module);
  }

  public static DeepLinkExecutorProvider proxyProvideDeepLinkExecutorProvider(
      ServiceBindingModule instance) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkExecutorProvider());
  }

  @Override
  public DeepLinkExecutorProvider get() {
    return proxyProvideDeepLinkExecutorProvider(module);
  }
}
