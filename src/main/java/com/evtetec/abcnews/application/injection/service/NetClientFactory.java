/*
 * Builds a RetrofitClient through NetworkModule.provideFeatureNetworkClient from the
 * NetworkComponent, a NetworkTokenProvider, the standard query parameters, a ParametersComponent
 * and the development feature settings. It shares four inputs with ApiClientFactory but takes
 * DevelopmentFeatureSettings where that class takes DeviceInfo2. get resolves all five providers
 * in order and forwards them to the static method.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters;
import com.evtetec.net.NetworkTokenProvider;
import com.evtetec.net.RetrofitClient;
import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetClientFactory implements Factory<RetrofitClient> {
    private final NetworkModule module;
    private final Provider<NetworkComponent> componentProvider;
    private final Provider<NetworkTokenProvider> tokenProvider;
    private final Provider<StandardQueryParameters> parametersProvider;
    private final Provider<ParametersComponent> parametersComponentProvider;
    /**
     * The development feature settings are the one input that sets this client apart from
     * ApiClientFactory's, and SettingsFactory yields values of this type.
     */
    private final Provider<DevelopmentFeatureSettings> settingsProvider;

    public NetClientFactory(NetworkModule module, Provider<NetworkComponent> componentProvider, Provider<NetworkTokenProvider> tokenProvider, Provider<StandardQueryParameters> parametersProvider, Provider<ParametersComponent> parametersComponentProvider, Provider<DevelopmentFeatureSettings> settingsProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.tokenProvider = tokenProvider;
        this.parametersProvider = parametersProvider;
        this.parametersComponentProvider = parametersComponentProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NetClientFactory create(NetworkModule module, Provider<NetworkComponent> componentProvider, Provider<NetworkTokenProvider> tokenProvider, Provider<StandardQueryParameters> parametersProvider, Provider<ParametersComponent> parametersComponentProvider, Provider<DevelopmentFeatureSettings> settingsProvider) {
        return new NetClientFactory(module, componentProvider, tokenProvider, parametersProvider, parametersComponentProvider, settingsProvider);
    }

    public static RetrofitClient provideNetClient(NetworkModule instance, NetworkComponent component, NetworkTokenProvider tokenProvider, StandardQueryParameters parameters, ParametersComponent parametersComponent, DevelopmentFeatureSettings settings) {
        // All five arguments have distinct types, so a reordering is a compile error. A null
        // client throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFeatureNetworkClient(component, tokenProvider, parameters, parametersComponent, settings));
    }

    @Override
    public RetrofitClient get() {
        // Each get queries all five providers again and builds a new client through the module,
        // with no earlier result reused here.
        return provideNetClient(this.module, this.componentProvider.get(), this.tokenProvider.get(), this.parametersProvider.get(), this.parametersComponentProvider.get(), this.settingsProvider.get());
    }
}
