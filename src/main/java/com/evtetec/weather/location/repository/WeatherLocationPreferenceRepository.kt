/*
 * Keeps weather location settings in a named preference file: a permission-denied flag, a
 * manual-location flag and the chosen zip. Each setter returns a Completable that writes the
 * value. The boolean getters read back with a default of false. setLocationZip can also publish a
 * LocationChangeEvent through a relay that callers observe with getLocationUpdates.
 */
package com.evtetec.weather.location.repository

import android.app.Application
import com.evtetec.extension.rx.andThenRun
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.weather.location.data.LocationChangeEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class WeatherLocationPreferenceRepository(application: Application) {

    private val preferences = PreferenceStore(application, "FILE_SHARED_PREFERENCES_WEATHER")
    /**
     * A PublishRelay keeps no past values, so subscribers see only changes made after they
     * subscribe.
     */
    private val locationRelay: PublishRelay<LocationChangeEvent> = PublishRelay.create()

    fun setPermissionDenied(value: Boolean): Completable =
        preferences.putBoolean("SHARED_PREFERENCES_KEY_PERMISSION_DENIED", value, true)
    fun getPermissionDenied(): Single<Boolean> =
        preferences.observeBooleanSingle("SHARED_PREFERENCES_KEY_PERMISSION_DENIED", false)

    /**
     * hide() exposes the relay as a plain Observable, so callers cannot push events into it.
     */
    fun getLocationUpdates(): Observable<LocationChangeEvent> = locationRelay.hide()
    fun setManualLocation(value: Boolean): Completable =
        preferences.putBoolean("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", value, true)
    fun getManualLocation(): Single<Boolean> =
        preferences.observeBooleanSingle("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", false)

    /**
     * The event is chained after the write by andThenRun, and it is sent only when refreshTrigger
     * is true.
     */
    fun setLocationZip(location: String, refreshTrigger: Boolean = false): Completable =
        preferences.putString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", location, true)
            .andThenRun { emitLocation(refreshTrigger, location) }

    fun getLocationZip(): Maybe<String> =
        preferences.observeString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", "")

    private fun emitLocation(
        refreshTrigger: Boolean,
        location: String,
    ) {
        if (refreshTrigger) locationRelay.accept(LocationChangeEvent(location))
    }
}
