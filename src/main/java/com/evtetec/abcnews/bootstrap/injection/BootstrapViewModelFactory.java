/*
 * Builds the DeeplinkResolver with BootstrapModule.provideDeeplinkNavigationFactory from three
 * inputs: an AppSubcomponent, a UriTransformerChain and a DeepLinkRouter. The UriTransformerChain
 * is the type DeeplinkProcessorFactory produces. The resolver built here is in turn an input of
 * BootstrapInjectorFactory, so this factory sits between deep-link processing and the
 * BootstrapDependencies assembly.
 */
package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.libdeeplink.processing.UriTransformerChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapViewModelFactory implements Factory<DeeplinkResolver> {
  private final BootstrapModule module;

  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  /**
   * Yields the UriTransformerChain type that DeeplinkProcessorFactory builds from a StringHelper
   * and a ServiceSubcomponent.
   */
  private final Provider<UriTransformerChain> deepLinkUriFactoryProvider;

  /**
   * Yields the DeepLinkRouter from the libdeeplink execution package, which is passed through to
   * the module unchanged.
   */
  private final Provider<DeepLinkRouter> deepLinkFactoryProvider;

  public BootstrapViewModelFactory(BootstrapModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<UriTransformerChain> deepLinkUriFactoryProvider,
      Provider<DeepLinkRouter> deepLinkFactoryProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.deepLinkUriFactoryProvider = deepLinkUriFactoryProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
  }

  public static BootstrapViewModelFactory create(BootstrapModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<UriTransformerChain> deepLinkUriFactoryProvider,
      Provider<DeepLinkRouter> deepLinkFactoryProvider) {
    return new BootstrapViewModelFactory(module, telemetrySubcomponentProvider, deepLinkUriFactoryProvider, deepLinkFactoryProvider);
  }

  public static DeeplinkResolver provideBootstrapViewModel(BootstrapModule module,
      AppSubcomponent telemetrySubcomponentProvider, UriTransformerChain deepLinkUriFactory,
      DeepLinkRouter deepLinkFactory) {
    // The argument order follows the module method: AppSubcomponent, transformer chain, router; a
    // null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeeplinkNavigationFactory(telemetrySubcomponentProvider, deepLinkUriFactory, deepLinkFactory));
  }

  @Override
  public DeeplinkResolver get() {
    // Resolves the three providers left to right on every call, so asking for a DeeplinkResolver
    // also runs whatever the transformer-chain provider does to produce its value.
    return provideBootstrapViewModel(module, telemetrySubcomponentProvider.get(), deepLinkUriFactoryProvider.get(), deepLinkFactoryProvider.get());
  }
}
