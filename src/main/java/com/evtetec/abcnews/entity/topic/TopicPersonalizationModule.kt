/*
 * Exposes the ad slot availability held by the preferences subcomponent under the
 * AdSlotAvailability type.
 */
package com.evtetec.abcnews.entity.topic

import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.component.personalization.repository.AdSlotAvailability

class TopicPersonalizationModule {
    fun providePersonalizationRepository(adSubcomponent: PreferencesSubcomponent): AdSlotAvailability = adSubcomponent.adSlotAvailability()
}
