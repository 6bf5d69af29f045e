/*
 * Binds the nullable VisibilityTracker to null, so injected consumers receive no tracker from this
 * module.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import dagger.Module
import dagger.Provides

@Module
class VisibilityEventsInjectionModule {

    @Provides
    fun provideVisibilityEvents(): VisibilityTracker? {
        return null
    }
}
