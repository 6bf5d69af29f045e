package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.libdeeplink.processing.UriTransformerChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkProcessorFactory implements Factory<UriTransformerChain> {
  private final BootstrapModule module;

  private final Provider<StringHelper> appLinkHelperProvider;

  private final Provider<ServiceSubcomponent> sessionDependencies;

  public DeeplinkProcessorFactory(BootstrapModule module, Provider<StringHelper> appLinkHelperProvider,
      Provider<ServiceSubcomponent> sessionDependencies) {
    this.module = module;
    this.appLinkHelperProvider = appLinkHelperProvider;
    this.sessionDependencies = sessionDependencies;
  }

  public static DeeplinkProcessorFactory create(BootstrapModule module,
      Provider<StringHelper> appLinkHelperProvider, Provider<ServiceSubcomponent> sessionDependencies) {
    return new DeeplinkProcessorFactory(module, appLinkHelperProvider, sessionDependencies);
  }

  public static UriTransformerChain provideDeeplinkProcessor(BootstrapModule module,
      StringHelper appLinkHelper, ServiceSubcomponent sessionDependencies) {
    return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUriFactory(appLinkHelper, sessionDependencies));
  }

  @Override
  public UriTransformerChain get() {
    return provideDeeplinkProcessor(module, appLinkHelperProvider.get(), sessionDependencies.get());
  }
}
