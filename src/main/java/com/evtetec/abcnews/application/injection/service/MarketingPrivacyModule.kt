/*
 * Builds MarketingPrivacyDependencies from two components: the service from ServiceSubcomponent
 * and the courier from AppSubcomponent. The provider is unscoped, so each injection builds a new
 * object and calls marketingPrivacyService() again.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.libmarketingprivacy.injection.MarketingPrivacyDependencies
import dagger.Module
import dagger.Provides

@Module
class MarketingPrivacyModule {
    @Provides
    fun provideMarketingPrivacy(
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent
    ): MarketingPrivacyDependencies {
        return MarketingPrivacyDependencies(
            marketingPrivacyService = serviceSubcomponent.marketingPrivacyService(),
            courier = telemetrySubcomponent.courier
        )
    }
}
