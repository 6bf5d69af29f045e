/*
 * Implements EntityLayoutFragmentFactory by passing the destination's id and focusedComponentId to
 * createWeatherEntity; the destination's title is not forwarded.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.EntityLayoutFragmentFactory
import com.evtetec.weather.createWeatherEntity

class WeatherFragmentFactory : EntityLayoutFragmentFactory {
    override fun createFragment(arguments: Destination.EntityLayout): Fragment {
        return createWeatherEntity(arguments.id, arguments.focusedComponentId)
    }
}
