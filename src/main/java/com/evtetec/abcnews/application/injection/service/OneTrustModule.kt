/*
 * Builds the MarketingPrivacyService from a OneTrustConfiguration that is assembled from string
 * resources, the default locale and the Application.
 */
package com.evtetec.abcnews.application.injection.service

import android.app.Application
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.StringHelper
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.libmarketingprivacy.data.OneTrustConfiguration
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import java.util.Locale
import javax.inject.Provider

@Module
class OneTrustModule {

    /**
     * The courier arrives as a Provider, so building the service does not itself build the
     * EventChainNode.
     */
    @Provides
    fun provideOneTrustManager(
        oneTrustConfiguration: OneTrustConfiguration,
        courier: Provider<EventChainNode>
    ): MarketingPrivacyService {
        return MarketingPrivacyService(oneTrustConfiguration, courier)
    }

    @Provides
    fun provideOneTrustConfiguration(
        application: Application,
        stringHelper: StringHelper
    ): OneTrustConfiguration {
        val appId = stringHelper.getString(CoreResources.oneTrustAppId)
        val domainId = stringHelper.getString(CoreResources.oneTrustDomainId)
        // The language is read when this provider runs, so a configuration already built does not
        // follow a later locale change.
        val language = Locale.getDefault().language
        // The app id becomes guid and the domain id becomes storageLocation. reactiveCountryCode
        // always emits the US country code, whatever the device locale.
        return OneTrustConfiguration(
            application = application,
            guid = appId,
            storageLocation = domainId,
            language = language,
            reactiveCountryCode = Single.just(Locale.US.country)
        )
    }
}
