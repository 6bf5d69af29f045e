/*
 * Subcomponent over StateModule and TaboolaBannerModule that exposes ad slot availability, the
 * composite ad source and the ads test settings. AppModule creates one on each injection through
 * its argument-free factory.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent
import javax.inject.Named

import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.cuento.ad.display.CompositeAdSource
import com.evtetec.settings.data.AdsTestSettings

@Subcomponent(
    modules = [
        StateModule::class,
        TaboolaBannerModule::class
    ]
)
interface PreferencesSubcomponent {

    fun adSlotAvailability(): AdSlotAvailability
    /**
     * The qualifier selects StateModule's no-op availability, not the DisplayAdRepository one.
     */
    @Named("noOpAdSlotAvailability")
    fun secondAdSlotAvailability(): AdSlotAvailability

    fun compositeAdSource(): CompositeAdSource

    fun adsTestSettings(): AdsTestSettings

    @Subcomponent.Factory
    interface Factory {
        fun create(): PreferencesSubcomponent
    }
}
