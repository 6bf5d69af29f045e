package com.evtetec.weather.location.viewmodel

/**
 * Visibility of the location permission dialog.
 */
enum class PermissionDialogState {
    VISIBLE,

    /**
     * HIDDEN is the default in WeatherLocationViewState.
     */
    HIDDEN
}
