package com.evtetec.abcnews.application.injection.service;

import com.evtetec.dtci.cuento.configuration.ConfigurationLoader;
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointApi;

import dagger.internal.Factory;

/**
 * Supplies the EndpointApi that the module draws from a ConfigurationLoader; EndpointConfigFactory
 * takes this type.
 */
public final class EndpointFactory implements Factory<EndpointApi> {
  private final EnvironmentConfigurationModule module;

  private final javax.inject.Provider<ConfigurationLoader> configProvider;

  public EndpointFactory(EnvironmentConfigurationModule module,
      javax.inject.Provider<ConfigurationLoader> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public EndpointApi get() {
    // The loader is read on each call, so the endpoint follows whatever loader the provider
    // returns.
    return provideEndpoint(module, configProvider.get());
  }

  public static EndpointFactory create(EnvironmentConfigurationModule module,
      javax.inject.Provider<ConfigurationLoader> configProvider) {
    return new EndpointFactory(module, configProvider);
  }

  public static EndpointApi provideEndpoint(EnvironmentConfigurationModule instance,
      ConfigurationLoader config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCuentoEndpointConfig(config));
  }
}
