package com.evtetec.abcnews.application.injection

import com.evtetec.cuento.ad.display.taboola.banner.TaboolaBannerProvider

/**
 * Provides dependencies related to the Taboola banner.
 */
class TaboolaBannerModule {

    /**
     * The banner provider reports through the courier of the given AppSubcomponent, the same one
     * StateModule hands to the Google banner source.
     */
    fun provideTaboolaBannerProvider(publishId: String, telemetrySubcomponent: AppSubcomponent): TaboolaBannerProvider =
        TaboolaBannerProvider(
            publishId = publishId,
            courier = telemetrySubcomponent.courier
        )
}
