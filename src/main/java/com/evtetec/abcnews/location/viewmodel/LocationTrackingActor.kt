/*
 * Turns each intent into exactly one result, emitted through Observable.just. The check path asks
 * PermissionHelper whether the permission is held, and the answer path passes on the user's grant
 * flag.
 */
package com.evtetec.abcnews.location.viewmodel

import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Observable

/**
 * LocationTrackingActor processes each [LocationTrackingIntent] into a [LocationTrackingResult].
 */
class LocationTrackingActor(
    private val permissionsHelper: PermissionHelper,
) : MviIntentProcessor<LocationTrackingIntent, LocationTrackingResult> {

    /**
     * The when covers every subtype of the sealed intent class, so adding an intent type breaks
     * compilation until it is handled here.
     */
    override fun process(intent: LocationTrackingIntent): Observable<LocationTrackingResult> =
        when (intent) {
            is LocationTrackingIntent.CheckPermission -> Observable.just(
                if (permissionsHelper.hasAudioPermission()) {
                    // The permission is already held, so tracking is decided with no request.
                    LocationTrackingResult.TrackingDecided(true)
                } else {
                    // The side effect factory turns this result into the permission request
                    // effect.
                    LocationTrackingResult.PermissionMissing
                }
            )
            is LocationTrackingIntent.PermissionAnswered -> Observable.just(
                LocationTrackingResult.TrackingDecided(intent.granted)
            )
        }
}
