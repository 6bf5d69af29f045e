/*
 * Supplies a SessionApi that NetworkModule.provideSessionApi builds from a NetworkComponent and
 * StandardQueryParameters. The parameters are of the type NetworkDataSourceFactory supplies from
 * the same module class. When wired to that factory, each get() here also pulls
 * ApplicationConfigurationDependencies.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.session.SessionApi;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionApiFactory implements Factory<SessionApi> {
  @Override
  public SessionApi get() {
    // Providers resolve in parameter order, the NetworkComponent first and then the query
    // parameters, and the module is asked again on every call.
    return provideSessionApi(module, networkComponentProvider.get(), standardQueryParametersProvider.get());
  }

  private final NetworkModule module;
  private final javax.inject.Provider<NetworkComponent> networkComponentProvider;
  private final javax.inject.Provider<StandardQueryParameters> standardQueryParametersProvider;

  public SessionApiFactory(NetworkModule module,
      javax.inject.Provider<NetworkComponent> networkComponentProvider,
      javax.inject.Provider<StandardQueryParameters> standardQueryParametersProvider) {
    this.module = module;
    this.networkComponentProvider = networkComponentProvider;
    this.standardQueryParametersProvider = standardQueryParametersProvider;
  }

  public static SessionApiFactory create(NetworkModule module,
      javax.inject.Provider<NetworkComponent> networkComponentProvider,
      javax.inject.Provider<StandardQueryParameters> standardQueryParametersProvider) {
    return new SessionApiFactory(
        module, networkComponentProvider, standardQueryParametersProvider);
  }

  public static SessionApi provideSessionApi(NetworkModule instance, NetworkComponent networkComponent,
      StandardQueryParameters standardQueryParameters) {
    // A null SessionApi from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionApi(networkComponent, standardQueryParameters));
  }
}
