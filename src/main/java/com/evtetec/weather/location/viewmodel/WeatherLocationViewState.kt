package com.evtetec.weather.location.viewmodel

import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.mvi.MviViewState

/**
 * [WeatherLocationViewState] represents the immutable view state of the location screen.
 */
data class WeatherLocationViewState(
    val locations: List<WeatherLocation> = listOf(),
    val location: WeatherLocation = WeatherLocation("", ""),
    val query: String = "",
    val permissionDialogState: PermissionDialogState = PermissionDialogState.HIDDEN,
    val showProgress: Boolean = false
) : MviViewState
