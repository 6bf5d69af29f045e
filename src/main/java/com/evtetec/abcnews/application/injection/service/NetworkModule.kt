/*
 * Builds the app's Retrofit clients from the NetworkComponent base client and chooses the default
 * one. The "feature" client adds platform, brand, debug and preview query parameters and a retry
 * interceptor. The "connectivity" client appends a connectivity interceptor on top of the feature
 * client and is re-exposed as the unqualified RetrofitClient. Session and migrate APIs add only
 * the platform and brand parameters. The "device" client adds a device-type parameter and leaves
 * out the brand.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.api.session.MigrateApi
import com.evtetec.api.session.SessionApi
import com.evtetec.common.DeviceInfo2
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters
import com.evtetec.dtci.cuento.core.network.BearerTokenHeaderProvider
import com.evtetec.identity.token.TokenProvider
import com.evtetec.net.NetworkTokenProvider
import com.evtetec.net.RetrofitClient
import com.evtetec.NetworkStatus
import com.evtetec.settings.data.DevelopmentFeatureSettings
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class NetworkModule {

    /**
     * Every plain RetrofitClient injection in the other modules resolves here. Changing this
     * qualifier changes the client behind the bookmark, progress, video and deep-link APIs.
     */
    @Provides
    fun provideRetrofitClient(@Named("connectivity") retrofitClient: RetrofitClient): RetrofitClient =
        retrofitClient

    /**
     * Unlike provideMigrateApi, this is a singleton; the migrate provider builds a new client and
     * API on each request. Neither chain adds debug, preview, retry or connectivity handling.
     */
    @Provides
    @Singleton
    fun provideSessionApi(networkComponent: NetworkComponent, standardQueryParameters: StandardQueryParameters): SessionApi {
        val client = networkComponent.provideClient()
            .newBuilder()
            .addQueryParameterPair(standardQueryParameters.platform)

        return client.addStandardQueryParameters(standardQueryParameters)
            .build()
            .create(SessionApi::class)
    }

    @Provides
    fun provideMigrateApi(networkComponent: NetworkComponent, standardQueryParameters: StandardQueryParameters): MigrateApi {
        val client = networkComponent.provideClient()
            .newBuilder()
            .addQueryParameterPair(standardQueryParameters.platform)

        return client.addStandardQueryParameters(standardQueryParameters)
            .build()
            .create(MigrateApi::class)
    }

    /**
     * Query parameters are added in this order: platform, brand, debug overrides, then the preview
     * flag. The retry interceptor receives the bearer provider from provideAuthTokenProvider.
     */
    @Provides
    @Named("feature")
    fun provideFeatureNetworkClient(
        networkComponent: NetworkComponent,
        tokenProvider : NetworkTokenProvider,
        standardQueryParameters: StandardQueryParameters,
        debugQueryParametersSubcomponent: ParametersComponent,
        featureSettingsPreferenceRepositoryProvider: DevelopmentFeatureSettings
    ): RetrofitClient =
        networkComponent.provideClient()
            .newBuilder()
            .addQueryParameterPair(standardQueryParameters.platform)
            .addStandardQueryParameters(standardQueryParameters)
            .addQueryParameterSource(debugQueryParametersSubcomponent.parameters())
            .addFeatureQueryParameters(featureSettingsPreferenceRepositoryProvider)
            .addRetryInterceptor(3, tokenProvider)
            .build()


    /**
     * DeviceInfo2 decides the value; for example, a tablet adds the pair device-type to tablet.
     * This chain skips the brand and preview parameters.
     */
    @Provides
    @Named("device")
    fun provideNetworkClient(
        deviceInfo: DeviceInfo2,
        networkComponent: NetworkComponent,
        tokenProvider : NetworkTokenProvider,
        standardQueryParameters: StandardQueryParameters,
        debugQueryParametersSubcomponent: ParametersComponent
    ): RetrofitClient =
        networkComponent.provideClient()
            .newBuilder()
            .addQueryParameterPair(
                "device-type" to if (deviceInfo.isTablet()) "tablet" else "mobile"
            )
            .addQueryParameterPair(standardQueryParameters.platform)
            .addQueryParameterSource(debugQueryParametersSubcomponent.parameters())
            .addRetryInterceptor(3, tokenProvider)
            .build()

    /**
     * Starts from the feature client's builder rather than the base client's, then appends only
     * the connectivity interceptor.
     */
    @Provides
    @Named("connectivity")
    fun provideConnectivityRetrofitClient(
        @Named("feature") retrofitClient: RetrofitClient,
        connectivityService: NetworkStatus
    ): RetrofitClient {
        return retrofitClient.newBuilder()
            .addConnectivityInterceptor(connectivityService)
            .build()
    }

    /**
     * Built with only the brand pair from the application configuration. The platform value that
     * the providers read is a member of StandardQueryParameters itself.
     */
    @Reusable
    @Provides
    fun provideStandardQueryParameters(
        applicationDependencies: ApplicationConfigurationDependencies
    ) = StandardQueryParameters(
        "brand" to applicationDependencies.brandName
    )

    /**
     * Singleton: the HTTP client of the Sentry client (VideoModule), read once.
     */
    @Singleton
    @Provides
    @Named("httpClient")
    fun provideHttpClient(@Named("sentry") retrofitClient: RetrofitClient) = retrofitClient.client

    /**
     * Every NetworkTokenProvider consumer, including both retry interceptors, gets a bearer-header
     * provider over the injected TokenProvider.
     */
    @Provides
    fun provideAuthTokenProvider(tokenRepository: TokenProvider): NetworkTokenProvider =
        BearerTokenHeaderProvider(tokenRepository)

    /**
     * A bare OkHttpClient with default settings, not derived from any of the Retrofit chains
     * above.
     */
    @Reusable
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * A null brand name adds nothing. The same builder is returned in every case so the chain can
     * continue.
     */
    private fun RetrofitClient.Builder.addStandardQueryParameters(
        standardQueryParameters: StandardQueryParameters
    ): RetrofitClient.Builder {
        standardQueryParameters.brandName?.let { addQueryParameterPair(it) }
        return this
    }

    private fun RetrofitClient.Builder.addFeatureQueryParameters(
        settings: DevelopmentFeatureSettings
    ): RetrofitClient.Builder {
        // blockingGet makes the providing thread wait for the setting. Only a value of true adds
        // the _preview pair; false or null adds nothing.
        if (settings.previewQueryParam.blockingGet()?.equals(true) == true) {
            addQueryParameterPair("_preview" to "true")
        }

        return this
    }
}
