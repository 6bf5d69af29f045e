package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.session.SessionApi;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SessionApi that NetworkModule builds from a NetworkComponent and the standard query
 * parameters.
 */
public final class SessionApiFactory implements Factory<SessionApi> {
  @Override
  public SessionApi get() {
    // Each call reads both providers, component first, and builds a new api; nothing here is
    // cached.
    return provideSessionApi(module, sessionConfigProvider.get(), networkDataSourceProvider.get());
  }

  private final NetworkModule module;
  private final javax.inject.Provider<NetworkComponent> sessionConfigProvider;
  private final javax.inject.Provider<StandardQueryParameters> networkDataSourceProvider;

  /**
   * A null provider is not rejected here; it fails only when get() dereferences it.
   */
  public SessionApiFactory(NetworkModule module,
      javax.inject.Provider<NetworkComponent> sessionConfigProvider,
      javax.inject.Provider<StandardQueryParameters> networkDataSourceProvider) {
    this.module = module;
    this.sessionConfigProvider = sessionConfigProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  public static SessionApiFactory create(NetworkModule module,
      javax.inject.Provider<NetworkComponent> sessionConfigProvider,
      javax.inject.Provider<StandardQueryParameters> networkDataSourceProvider) {
    return new SessionApiFactory(
        module, sessionConfigProvider, networkDataSourceProvider);
  }

  public static SessionApi provideSessionApi(NetworkModule instance, NetworkComponent sessionConfig,
      StandardQueryParameters networkDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionApi(sessionConfig, networkDataSource));
  }
}
