/*
 * Returns a RetrofitClient by passing one RetrofitClient, taken from its provider, to
 * NetworkModule's provideRetrofitClient. What the returned client is relative to the input is
 * decided by the module. get() resolves the input on every call.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetClientFactory2 implements Factory<RetrofitClient> {
  private final NetworkModule module;

  /**
   * Input client of the same type this factory returns.
   */
  private final Provider<RetrofitClient> netClientProvider;

  public NetClientFactory2(NetworkModule module, Provider<RetrofitClient> netClientProvider) {
    this.module = module;
    this.netClientProvider = netClientProvider;
  }

  @Override
  public RetrofitClient get() {
    return provideNetClient(module, netClientProvider.get());
  }

  public static NetClientFactory2 create(NetworkModule module,
      Provider<RetrofitClient> netClientProvider) {
    return new NetClientFactory2(module, netClientProvider);
  }

  public static RetrofitClient provideNetClient(NetworkModule instance,
      RetrofitClient netClient) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(netClient));
  }
}
