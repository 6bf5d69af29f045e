/*
 * Turns each location intent into a stream of results by combining preference, zip-lookup and
 * search repositories with a permission check. Intents map either to one immediate result or to a
 * chain that writes preferences with andThen and only then runs a lookup. A restored zip yields
 * Initialize, while a zip entered by hand or taken from the device location yields LocationUpdate.
 * Because process uses when as an expression over the sealed LocationIntent, each new intent
 * subclass needs a branch there.
 */
package com.evtetec.weather.location.viewmodel

import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository
import io.reactivex.Observable

/**
 * LocationActor processes each [LocationIntent] into a stream of [LocationResult].
 *
 * @see WeatherLocationSearchRepository
 */
class LocationActor(
    private val permissionsHelper: PermissionHelper,
    private val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    private val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
    private val weatherLocationRepository: WeatherLocationSearchRepository
) : MviIntentProcessor<LocationIntent, LocationResult> {

    /**
     * Reads the stored permission-denied flag and, if the permission is still missing,
     * resolves the result to emit.
     */
    private fun observeShowSettings(): Observable<LocationResult> {
        // The filter passes the flag only when it is true and the permission is missing; otherwise
        // the stream completes without emitting anything.
        val observable = weatherLocationPreferenceRepository
            .getPermissionDenied()
            .filter { isPermissionDenied(it) }
            .toObservable()

        // Every value reaching here passed the filter and is therefore true, so
        // resolvePermissionResult takes its first branch and emits ShowSettings.
        return observable.flatMap { resolvePermissionResult(it) }
    }

    /**
     * For example, a true flag with the permission granted gives false, so no settings prompt
     * follows.
     */
    private fun isPermissionDenied(permissionDenied: Boolean): Boolean =
        permissionDenied && !permissionsHelper.hasAudioPermission()

    private fun resolvePermissionResult(showSettings: Boolean): Observable<LocationResult> =
        when {
            showSettings -> {
                Observable.just(LocationResult.ShowSettings)
            }
            permissionsHelper.hasAudioPermission() -> {
                // The stored denied flag is cleared first, and andThen subscribes to the location
                // load only after that write completes, so a failed write ends in an error instead
                // of a location.
                val denied = weatherLocationPreferenceRepository.setPermissionDenied(false)
                val observable = loadUserLocation()

                denied.andThen(observable)
            }
            else -> {
                // Reached when settings are not requested and the permission is missing.
                Observable.just(LocationResult.PermissionDenied)
            }
        }

    /**
     * Stores the zip code and whether it was set manually, then looks up the
     * [WeatherLocation] for the zip code and emits it as [LocationResult.LocationUpdate].
     */
    private fun updateLocationManually(zipcode: String, isZipManual: Boolean): Observable<LocationResult> =
        weatherLocationPreferenceRepository
            .setLocationZip(zipcode, true)
            .andThen(
                weatherLocationPreferenceRepository
                    .setManualLocation(isZipManual)
            ).andThen(lookupZipCode(zipcode))
            .toObservable()
            .flatMap { toLocationUpdate(it) }

    /**
     * Used by both manual entry and device-location loading, so both emit the same LocationUpdate
     * result.
     */
    private fun toLocationUpdate(result: WeatherLocation): Observable<LocationResult> =
        Observable.just(
            LocationResult.LocationUpdate(
                result
            )
        )

    /**
     * Method [searchLocations] queries the [WeatherLocationSearchRepository.searchLocations] method and emits
     * the matching locations as [LocationResult.LocationFetched].
     */
    private fun searchLocations(location: String) =
        weatherLocationRepository
            .searchLocations(location)
            .toObservable()
            .flatMap { toLocationsFetched(it) }

    private fun toLocationsFetched(result: List<WeatherLocation>): Observable<LocationResult> =
        Observable.just(
            LocationResult.LocationFetched(result)
        )

    /**
     * Searches locations once the query has at least 3 characters; shorter queries
     * emit [LocationResult.QueryTooShort].
     */
    private fun searchByQuery(query: String): Observable<LocationResult> {
        // Length counts every character without trimming: "ab" or an empty query gives
        // QueryTooShort, while "abc" or three spaces starts a search.
        return if (query.length >= 3) {
            searchLocations(query)
        } else {
            Observable.just(LocationResult.QueryTooShort)
        }
    }

    private fun lookupZipCode(zipCode: String) =
        weatherLocationRepository.findByZipCode(zipCode)

    /**
     * The flag is written as true before Reset is emitted, so a later CheckPermissions emits
     * ShowSettings if the permission is still missing.
     */
    private fun resetLocationPreference(): Observable<LocationResult> =
        weatherLocationPreferenceRepository
            .setPermissionDenied(true)
            .andThen(Observable.just(LocationResult.Reset))

    /**
     * Device location goes through the same store-then-lookup chain as manual entry, but with the
     * manual-location preference set to false.
     */
    private fun loadUserLocation(): Observable<LocationResult> =
        weatherLocationLookupRepository
            .getUserLocation()
            .toObservable()
            .flatMap {
                updateLocationManually(it.zip, false)
            }

    /**
     * Loads the last saved zip code and then the [WeatherLocation] for it.
     */
    private fun retrieveLastSavedLocation(): Observable<LocationResult> =
        weatherLocationPreferenceRepository
            .getLocationZip()
            .toObservable()
            .flatMap {
                // The saved zip is emitted as Initialize rather than LocationUpdate, so restoring
                // it triggers no ResetQueryEffect in LocationSideEffectFactory.
                lookupZipCode(it)
                    .toObservable()
                    .flatMap { toLocationInitialized(it) }
            }

    private fun toLocationInitialized(result: WeatherLocation): Observable<LocationResult> =
        Observable.just(
            LocationResult.Initialize(
                result
            )
        )

    /**
     * Given an intent, provide an observable result stream to reduce to a result
     */
    override fun process(intent: LocationIntent): Observable<LocationResult> =
        when (intent) {
            is LocationIntent.Start -> {
                // Start emits Reset without touching any preference, unlike
                // ResetLocationPreference, which first marks the permission denied.
                Observable.just(LocationResult.Reset)
            }
            is LocationIntent.FetchLocations -> {
                searchByQuery(intent.query)
            }
            is LocationIntent.LoadLastSavedLocation -> {
                retrieveLastSavedLocation()
            }
            is LocationIntent.ResetLocationPreference -> {
                resetLocationPreference()
            }
            is LocationIntent.RequestUserLocation -> {
                loadUserLocation()
            }
            is LocationIntent.QueryUpdated -> {
                Observable.just(LocationResult.QueryUpdated(intent.query))
            }
            is LocationIntent.ClearQuery -> {
                Observable.just(LocationResult.SearchCleared)
            }
            is LocationIntent.OpenSettings -> {
                // OpenSettings emits ShowSettings unconditionally, while CheckPermissions emits it
                // only when the stored flag is set and the permission is missing.
                Observable.just(LocationResult.ShowSettings)
            }
            is LocationIntent.CheckPermissions -> {
                observeShowSettings()
            }
            is LocationIntent.ManualLocationUpdate -> {
                // The zip is stored with the manual-location preference set to true, whereas
                // RequestUserLocation reaches the same chain with false.
                updateLocationManually(intent.zipcode, true)
            }
        }
}
