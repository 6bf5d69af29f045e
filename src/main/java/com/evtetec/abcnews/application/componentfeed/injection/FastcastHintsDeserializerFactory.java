package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.FastcastHintsComponentUpdateDeserializer;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the hints deserializer that ComponentUpdatesFactory2 receives. The module builds it
 * from the network component and the RetrofitClient bound as widgetClient.
 */
public final class FastcastHintsDeserializerFactory implements Factory<FastcastHintsComponentUpdateDeserializer> {
  private final ComponentUpdatesInjectionModule module;

  private final Provider<NetworkComponent> networkComponentProvider;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public FastcastHintsDeserializerFactory(ComponentUpdatesInjectionModule module,
      Provider<NetworkComponent> networkComponentProvider,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.networkComponentProvider = networkComponentProvider;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public FastcastHintsComponentUpdateDeserializer get() {
    // The network component is resolved before the client, and both are fetched again on every
    // get().
    return provideFastcastDeserializer(module, networkComponentProvider.get(), retrofitClientProvider.get());
  }

  public static FastcastHintsComponentUpdateDeserializer provideFastcastDeserializer(
      ComponentUpdatesInjectionModule module, NetworkComponent networkComponent,
      RetrofitClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(module.createFastcastHintsDeserializer(networkComponent, retrofitClient));
  }
}
