/*
 * Provides the component feed's refresh trigger: every location update from the weather
 * subcomponent becomes a RefreshTriggerEvent.
 */
package com.evtetec.abcnews.home

import dagger.Provides
import dagger.Module
import com.evtetec.abcnews.application.injection.WeatherSubcomponent
import com.evtetec.componentfeed.view.ComponentFeedEventSource
import com.evtetec.componentfeed.view.RefreshTriggerEvent
import com.evtetec.weather.location.data.LocationChangeEvent
import io.reactivex.Observable

@Module
class HomeStateModule {

    @Provides
    fun createStateSupplier(
        serviceSubcomponent: WeatherSubcomponent
    ): ComponentFeedEventSource {

        // The lambda defers building the stream until the event source invokes it, so the location
        // source is not touched at provision time.
        return ComponentFeedEventSource {
            createStateStream(
                serviceSubcomponent
            )
        }
    }

    private fun createStateStream(
        weatherSubcomponent: WeatherSubcomponent
    ): Observable<RefreshTriggerEvent> {

        return weatherSubcomponent.provideLocationSource().getLocationUpdates()
            .map { createDefaultState(it) }
    }

    // every location change triggers a refresh, whatever the new location is
    private fun createDefaultState(locationChange: LocationChangeEvent): RefreshTriggerEvent {

        // The event carries no data, so the location change itself is dropped.
        return RefreshTriggerEvent()
    }
}
