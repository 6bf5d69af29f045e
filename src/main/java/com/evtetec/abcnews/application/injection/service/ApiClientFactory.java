/*
 * Builds a RetrofitClient from five inputs: device information, the NetworkComponent, a
 * NetworkTokenProvider, the standard query parameters and a ParametersComponent. get resolves each
 * provider in that order and hands them to the static method, which delegates to the module and
 * rejects a null client. It takes DeviceInfo2, while NetClientFactory takes
 * DevelopmentFeatureSettings in that place.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.common.DeviceInfo2;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters;
import com.evtetec.net.NetworkTokenProvider;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a RetrofitClient from NetworkModule.provideNetworkClient. NetClientFactory and
 * ChainedNetClientFactory yield the same type, so which client a consumer gets depends entirely on
 * which provider is wired to it.
 */
public final class ApiClientFactory implements Factory<RetrofitClient> {
    private final NetworkModule module;
    private final Provider<DeviceInfo2> deviceInfoProvider;
    private final Provider<NetworkComponent> componentProvider;
    private final Provider<NetworkTokenProvider> tokenProvider;
    private final Provider<StandardQueryParameters> parametersProvider;
    /**
     * The fields mirror the constructor parameters one to one and are final, so they never change
     * after construction.
     */
    private final Provider<ParametersComponent> parametersComponentProvider;

    public ApiClientFactory(NetworkModule module, Provider<DeviceInfo2> deviceInfoProvider, Provider<NetworkComponent> componentProvider, Provider<NetworkTokenProvider> tokenProvider, Provider<StandardQueryParameters> parametersProvider, Provider<ParametersComponent> parametersComponentProvider) {
        this.module = module;
        this.deviceInfoProvider = deviceInfoProvider;
        this.componentProvider = componentProvider;
        this.tokenProvider = tokenProvider;
        this.parametersProvider = parametersProvider;
        this.parametersComponentProvider = parametersComponentProvider;
    }

    public static ApiClientFactory create(NetworkModule module, Provider<DeviceInfo2> deviceInfoProvider, Provider<NetworkComponent> componentProvider, Provider<NetworkTokenProvider> tokenProvider, Provider<StandardQueryParameters> parametersProvider, Provider<ParametersComponent> parametersComponentProvider) {
        return new ApiClientFactory(module, deviceInfoProvider, componentProvider, tokenProvider, parametersProvider, parametersComponentProvider);
    }

    /**
     * The five arguments all have distinct types, so passing them in the wrong order fails to
     * compile instead of mixing them up. A null client from the module throws
     * NullPointerException.
     */
    public static RetrofitClient provideApiClient(NetworkModule instance, DeviceInfo2 deviceInfo, NetworkComponent component, NetworkTokenProvider tokenProvider, StandardQueryParameters parameters, ParametersComponent parametersComponent) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(deviceInfo, component, tokenProvider, parameters, parametersComponent));
    }

    @Override
    public RetrofitClient get() {
        // All five providers are resolved on every get before the module runs, so an exception
        // from any one of them stops the client from being built.
        return provideApiClient(this.module, this.deviceInfoProvider.get(), this.componentProvider.get(), this.tokenProvider.get(), this.parametersProvider.get(), this.parametersComponentProvider.get());
    }
}
