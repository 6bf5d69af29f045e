package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ApplicationDependencies;
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StandardQueryParameters that NetworkModule derives from ApplicationDependencies;
 * SessionApiFactory takes this same type as input.
 */
public final class NetworkDataSourceFactory implements Factory<StandardQueryParameters> {
  @Override
  public StandardQueryParameters get() {
    // The dependencies provider is read on each call, so if that provider changes its answer, the
    // parameters change too.
    return provideNetworkDataSource(module, appConfigProvider.get());
  }

  private final NetworkModule module;
  private final javax.inject.Provider<ApplicationDependencies> appConfigProvider;

  public NetworkDataSourceFactory(NetworkModule module,
      javax.inject.Provider<ApplicationDependencies> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  public static NetworkDataSourceFactory create(NetworkModule module,
      javax.inject.Provider<ApplicationDependencies> appConfigProvider) {
    return new NetworkDataSourceFactory(module, appConfigProvider);
  }

  public static StandardQueryParameters provideNetworkDataSource(NetworkModule instance,
      ApplicationDependencies appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideStandardQueryParameters(appConfig));
  }
}
