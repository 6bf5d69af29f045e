package com.evtetec.abcnews.location.viewmodel

import com.evtetec.mvi.MviResult

sealed class LocationTrackingResult : MviResult {

    /**
     * The location permission is not held yet, so it must be requested.
     */
    object PermissionMissing : LocationTrackingResult()

    /**
     * Location tracking is on when the permission is held, off when it was refused.
     */
    data class TrackingDecided(val enabled: Boolean) : LocationTrackingResult()
}
