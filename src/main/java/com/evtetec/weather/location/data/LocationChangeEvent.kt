package com.evtetec.weather.location.data

/**
 * A change of the weather location the user picked, carrying its zip code.
 */
data class LocationChangeEvent(val location: String)
