/*
 * Creates WebDeepLinkApi on the shared RetrofitClient and pairs it with the configuration's
 * headlines endpoint in WebDeepLinkServiceConfiguration.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.api.unison.WebDeepLinkApi
import com.evtetec.net.RetrofitClient
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class WebDeepLinkModule {

    @Provides
    @Reusable
    fun provideWebDeepLinkApi(retrofitClient: RetrofitClient): WebDeepLinkApi =
        retrofitClient
            .newBuilder().build()
            .create(WebDeepLinkApi::class.java)

    /**
     * Despite the provider's name, the bound type is WebDeepLinkServiceConfiguration, so consumers
     * inject that class.
     */
    @Provides
    @Reusable
    fun provideWebDeepLinkRepository(
        webDeepLinkApi: WebDeepLinkApi,
        configurationComponent: ConfigurationComponent
    ) : WebDeepLinkServiceConfiguration = WebDeepLinkServiceConfiguration(
        webDeepLinkApi, configurationComponent.headlinesEndpoint
    )
}
