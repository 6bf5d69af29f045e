/*
 * Builds the UriTransformerChain through BootstrapModule.provideDeepLinkUriFactory from a
 * StringHelper and a ServiceSubcomponent. BootstrapViewModelFactory takes this type as its
 * deep-link URI input.
 */
package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.libdeeplink.processing.UriTransformerChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkProcessorFactory implements Factory<UriTransformerChain> {
  private final BootstrapModule module;

  /**
   * The StringHelper is handed to the module unchanged; this factory never calls it.
   */
  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<ServiceSubcomponent> subcomponentProvider;

  public DeeplinkProcessorFactory(BootstrapModule module, Provider<StringHelper> stringHelperProvider,
      Provider<ServiceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
    this.subcomponentProvider = subcomponentProvider;
  }

  public static DeeplinkProcessorFactory create(BootstrapModule module,
      Provider<StringHelper> stringHelperProvider, Provider<ServiceSubcomponent> subcomponentProvider) {
    return new DeeplinkProcessorFactory(module, stringHelperProvider, subcomponentProvider);
  }

  public static UriTransformerChain provideDeeplinkProcessor(BootstrapModule module,
      StringHelper stringHelper, ServiceSubcomponent subcomponentProvider) {
    // A null chain from the module throws a NullPointerException here, rather than surfacing later
    // inside the resolver.
    return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUriFactory(stringHelper, subcomponentProvider));
  }

  @Override
  public UriTransformerChain get() {
    // Both providers are resolved on every call, StringHelper first.
    return provideDeeplinkProcessor(module, stringHelperProvider.get(), subcomponentProvider.get());
  }
}
