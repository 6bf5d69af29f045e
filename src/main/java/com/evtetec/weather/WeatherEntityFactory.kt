/*
 * Builds a layout fragment with a section, identified by the given id and titled "Weather",
 * optionally focused on one component, with the lambda supplying the bare WeatherEntity instance.
 */
package com.evtetec.weather

import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragmentWithSection

fun createWeatherEntity(id: String, focusedComponentId: String? = null): WeatherEntity {
    return createLayoutFragmentWithSection(
        layoutIdentifier = LayoutIdentifier.IdLayoutIdentifier(id),
        focusedComponentId = focusedComponentId,
        title = "Weather"
    ) {
        newWeatherEntity()
    }
}

private fun newWeatherEntity(): WeatherEntity {
    return WeatherEntity()
}
