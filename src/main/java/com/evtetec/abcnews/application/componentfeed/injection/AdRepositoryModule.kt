/*
 * Exposes the ad slot availability owned by the preferences subcomponent to Dagger, delegating on
 * each request without building anything itself.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.component.personalization.repository.AdSlotAvailability
import dagger.Module
import dagger.Provides

@Module
class AdRepositoryModule {
    @Provides
    fun provideAdRepository(
        adSubcomponent: PreferencesSubcomponent
    ): AdSlotAvailability = adSubcomponent.adSlotAvailability()
}
