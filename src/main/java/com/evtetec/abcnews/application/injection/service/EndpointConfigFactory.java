/*
 * Produces AllEndpoints from EnvironmentConfigurationModule using two inputs: an EndpointApi of
 * the type EndpointFactory builds and a ConfigurationLoader of the type ConfigurationFactory
 * builds. EndpointApi itself is made from a ConfigurationLoader. So if the EndpointApi provider is
 * an EndpointFactory, one get() here asks for a loader twice, once directly and once through that
 * factory.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.configuration.endpoint.AllEndpoints;
import com.evtetec.dtci.cuento.configuration.ConfigurationLoader;
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointApi;

import dagger.internal.Factory;

public final class EndpointConfigFactory implements Factory<AllEndpoints> {
  private final EnvironmentConfigurationModule module;

  private final javax.inject.Provider<EndpointApi> endpointProvider;

  private final javax.inject.Provider<ConfigurationLoader> configurationRepositoryProvider;

  public EndpointConfigFactory(EnvironmentConfigurationModule module,
      javax.inject.Provider<EndpointApi> endpointProvider,
      javax.inject.Provider<ConfigurationLoader> configurationRepositoryProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public AllEndpoints get() {
    // The EndpointApi provider is called before the loader provider, which matches the parameter
    // order of the module method.
    return provideEndpointConfig(module, endpointProvider.get(), configurationRepositoryProvider.get());
  }

  public static EndpointConfigFactory create(EnvironmentConfigurationModule module,
      javax.inject.Provider<EndpointApi> endpointProvider,
      javax.inject.Provider<ConfigurationLoader> configurationRepositoryProvider) {
    return new EndpointConfigFactory(module, endpointProvider, configurationRepositoryProvider);
  }

  public static AllEndpoints provideEndpointConfig(EnvironmentConfigurationModule instance,
      EndpointApi endpoint, ConfigurationLoader configurationRepository) {
    // If provideEndpointConfiguration returns null, a NullPointerException is thrown here and
    // nothing is injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEndpointConfiguration(endpoint, configurationRepository));
  }
}
