/*
 * Enum whose two values mark a dialog as either visible or hidden.
 */
package com.evtetec.weather.location.viewmodel

enum class LocationPermissionDialogState {
    VISIBLE,
    HIDDEN
}
