/*
 * Builds the TaboolaBannerProvider that StateModule places second in the display ad source list,
 * from the named publisher id string and the courier of the scoped telemetry subcomponent.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides
import javax.inject.Named

import com.evtetec.cuento.ad.display.taboola.banner.TaboolaBannerProvider

/**
 * Provides dependencies related to the Taboola banner.
 */
@Module
class TaboolaBannerModule {

    @Provides
    fun provideTaboolaBannerProvider(@Named("core.taboolaPublisherId") publishId: String, telemetrySubcomponent: AppSubcomponent): TaboolaBannerProvider =
        TaboolaBannerProvider(
            publishId = publishId,
            courier = telemetrySubcomponent.courier
        )
}
