/*
 * Assembles display advertising. A Google banner source and a Taboola banner source form the list
 * that CompositeAdSource wraps, and DisplayAdRepository answers ad slot availability from that
 * composite. The banner source is fed by BannerAdRequestProvider, which takes identity, network
 * status and marketing privacy services from ServiceSubcomponent and the ad unit id from a string
 * resource. A no-op availability is bound under a qualifier for callers that ask for it by name.
 * Every provider is unscoped, so each injection builds the whole chain again.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides
import javax.inject.Named

import android.app.Application
import com.evtetec.abcnews.ad.display.DisplayAdRepository
import com.evtetec.abcnews.ad.display.google.banner.BannerAdRequestProvider
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.cuento.ad.display.AdSource
import com.evtetec.cuento.ad.display.CompositeAdSource
import com.evtetec.cuento.ad.display.google.banner.AdSizeResolver
import com.evtetec.cuento.ad.display.google.banner.BannerAdSource
import com.evtetec.cuento.ad.display.taboola.banner.TaboolaBannerProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.AdsTestSettings

@Module
class StateModule {

    @Provides
    fun provideAdSlotAvailability(adsCatalog: CompositeAdSource): AdSlotAvailability {
        return DisplayAdRepository(adsCatalog)
    }

    @Provides
    fun provideAdsTestSettings(application: Application): AdsTestSettings =
        AdsTestSettings(application)

    @Provides
    @Named("noOpAdSlotAvailability")
    fun provideNoOpAdSlotAvailability(): AdSlotAvailability {
        return AdSlotAvailability.NoOpAdSlotAvailability()
    }

    @Provides
    fun provideCompositeAdSource(sources: List<@JvmSuppressWildcards AdSource>): CompositeAdSource {
        return CompositeAdSource(sources)
    }

    @Provides
    fun provideDisplayAdSources(googleDisplayAdBinderSource: BannerAdSource, taboolaDisplayAdBinderSource: TaboolaBannerProvider): List<AdSource> {
        return listOf(googleDisplayAdBinderSource, taboolaDisplayAdBinderSource)
    }

    @Provides
    fun provideStringResource(stringHelper: StringHelper): String = stringHelper.getString(CoreResources.bannerAdUnitId)

    @Provides
    fun provideBannerAdRequestProvider(
        adUnitIdBannerMain: String,
        adSize: AdSizeResolver,
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        preferenceRepository: AdsTestSettings
    ): BannerAdRequestProvider =
        BannerAdRequestProvider(
            adUnitId = adUnitIdBannerMain,
            adSize = adSize,
            application = application,
            oneIdRepository = serviceSubcomponent.oneIdRepository(),
            connectivityService = serviceSubcomponent.networkStatus(),
            marketingPrivacyService = serviceSubcomponent.marketingPrivacyService(),
            adsSettingsPreferenceRepository = preferenceRepository
        )

    @Provides
    fun provideBannerAdSource(
        adRequestParamsSource: BannerAdRequestProvider,
        telemetrySubcomponent: AppSubcomponent
    ): BannerAdSource =
        BannerAdSource(
            adRequestParamsSource = adRequestParamsSource::observeAdRequests,
            courier = telemetrySubcomponent.courier
        )
}
