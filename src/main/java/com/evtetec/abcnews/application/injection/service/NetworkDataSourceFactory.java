/*
 * Each get() resolves ApplicationConfigurationDependencies and passes it to
 * NetworkModule.provideStandardQueryParameters, then returns the result after a null check. The
 * factory holds only the module and that provider, so its output depends only on them and on what
 * the module method does.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies;
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StandardQueryParameters that NetworkModule derives from ApplicationConfigurationDependencies;
 * SessionApiFactory takes this same type as input.
 */
public final class NetworkDataSourceFactory implements Factory<StandardQueryParameters> {
  @Override
  public StandardQueryParameters get() {
    // No StandardQueryParameters is cached. So if SessionApiFactory's provider is this factory,
    // every SessionApi request rebuilds the parameters.
    return provideNetworkDataSource(module, appConfigProvider.get());
  }

  private final NetworkModule module;
  private final javax.inject.Provider<ApplicationConfigurationDependencies> appConfigProvider;

  public NetworkDataSourceFactory(NetworkModule module,
      javax.inject.Provider<ApplicationConfigurationDependencies> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  public static NetworkDataSourceFactory create(NetworkModule module,
      javax.inject.Provider<ApplicationConfigurationDependencies> appConfigProvider) {
    return new NetworkDataSourceFactory(module, appConfigProvider);
  }

  public static StandardQueryParameters provideNetworkDataSource(NetworkModule instance,
      ApplicationConfigurationDependencies appConfig) {
    // A null from provideStandardQueryParameters throws a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStandardQueryParameters(appConfig));
  }
}
