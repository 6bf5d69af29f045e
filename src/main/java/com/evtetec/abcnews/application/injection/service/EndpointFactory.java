/*
 * Turns a ConfigurationLoader into an EndpointApi through
 * EnvironmentConfigurationModule.provideCuentoEndpointConfig. This makes it the middle step
 * between ConfigurationFactory and EndpointConfigFactory.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.dtci.cuento.configuration.ConfigurationLoader;
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointApi;

import dagger.internal.Factory;

public final class EndpointFactory implements Factory<EndpointApi> {
  private final EnvironmentConfigurationModule module;

  private final javax.inject.Provider<ConfigurationLoader> configurationRepositoryProvider;

  public EndpointFactory(EnvironmentConfigurationModule module,
      javax.inject.Provider<ConfigurationLoader> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public EndpointApi get() {
    // Every call resolves the loader provider again and asks the module again, because nothing is
    // cached in this factory.
    return provideEndpoint(module, configurationRepositoryProvider.get());
  }

  public static EndpointFactory create(EnvironmentConfigurationModule module,
      javax.inject.Provider<ConfigurationLoader> configurationRepositoryProvider) {
    return new EndpointFactory(module, configurationRepositoryProvider);
  }

  public static EndpointApi provideEndpoint(EnvironmentConfigurationModule instance,
      ConfigurationLoader configurationRepository) {
    // A null EndpointApi from the module fails here with a NullPointerException, so
    // EndpointConfigFactory never receives null along this path.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCuentoEndpointConfig(configurationRepository));
  }
}
