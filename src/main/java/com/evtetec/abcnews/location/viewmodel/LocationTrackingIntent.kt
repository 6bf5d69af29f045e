package com.evtetec.abcnews.location.viewmodel

import com.evtetec.mvi.MviIntent

/**
 * LocationTrackingIntent defines the use cases handled by the [LocationTrackingActor].
 */
sealed class LocationTrackingIntent : MviIntent {

    /**
     * On start: tracking is enabled at once when the location permission is held, else it is asked for.
     */
    object CheckPermission : LocationTrackingIntent()

    /**
     * The user's answer to the location permission request.
     */
    data class PermissionAnswered(val granted: Boolean) : LocationTrackingIntent()
}
