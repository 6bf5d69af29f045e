/*
 * Produces a RetrofitClient by handing an existing RetrofitClient and a NetworkStatus to
 * NetworkModule.provideConnectivityRetrofitClient, so the result is derived from another client
 * rather than built from scratch. Its input and output share the RetrofitClient type, so the
 * client it receives depends on how clientProvider is bound.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.NetworkStatus;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChainedNetClientFactory implements Factory<RetrofitClient> {
    private final NetworkModule module;
    private final Provider<RetrofitClient> clientProvider;
    private final Provider<NetworkStatus> statusProvider;

    public ChainedNetClientFactory(NetworkModule module, Provider<RetrofitClient> clientProvider, Provider<NetworkStatus> statusProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.statusProvider = statusProvider;
    }

    public static ChainedNetClientFactory create(NetworkModule module, Provider<RetrofitClient> clientProvider, Provider<NetworkStatus> statusProvider) {
        return new ChainedNetClientFactory(module, clientProvider, statusProvider);
    }

    public static RetrofitClient provideChainedNetClient(NetworkModule instance, RetrofitClient client, NetworkStatus status) {
        // The client comes before the status both in this signature and in get. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectivityRetrofitClient(client, status));
    }

    @Override
    public RetrofitClient get() {
        // Both providers are resolved anew on every get, and no client is kept between calls.
        return provideChainedNetClient(this.module, this.clientProvider.get(), this.statusProvider.get());
    }
}
