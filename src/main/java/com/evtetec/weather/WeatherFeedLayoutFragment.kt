/*
 * Builds a weather feed layout fragment for a layout id, with an optional focused component,
 * through the shared layout fragment factory.
 */
package com.evtetec.weather

import com.evtetec.cuento.entity.layout.LayoutFragmentFactory
import com.evtetec.cuento.entity.layout.LayoutIdentifier

fun createWeatherFeedLayoutFragment(
    id: String,
    focusedComponentId: String?
): WeatherFeedLayoutFragment {
    val layoutIdentifier = LayoutIdentifier.Id(id)

    // The lambda supplies the new fragment instance, and the `as` cast throws ClassCastException
    // if the factory returns another type.
    return LayoutFragmentFactory.create(
        layoutIdentifier,
        focusedComponentId,
        "Weather"
    ) { WeatherFeedLayoutFragment() } as WeatherFeedLayoutFragment
}
