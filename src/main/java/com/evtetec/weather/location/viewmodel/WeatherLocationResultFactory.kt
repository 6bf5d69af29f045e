/*
 * Turns each LocationIntent into an Observable stream of LocationResult values, with create
 * choosing the handler. Some intents answer at once with one fixed result. Others chain repository
 * calls: preference writes run as Completables, and then a WeatherLocation is fetched by zip code
 * as a Single and wrapped in a result. The preference repository holds the saved zip code, the
 * manual-location flag and the permission-denied flag. Later intents read this shared state back,
 * so enableLocation sets the flag that showDialogOrManageLocation checks.
 */
package com.evtetec.weather.location.viewmodel

import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.mvi.ResultFactory
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationRepository
import io.reactivex.Observable
import io.reactivex.Single

class WeatherLocationResultFactory(
    private val permissionsHelper: PermissionsHelper,
    private val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    private val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
    private val weatherLocationRepository: WeatherLocationRepository
) : ResultFactory<LocationIntent, LocationResult> {

    /**
     * This when is an expression with no else branch, so every LocationIntent subtype must be
     * listed, and a new intent needs a branch here.
     */
    override fun create(intent: LocationIntent): Observable<LocationResult> {
        return when (intent) {
            LocationIntent.DismissDialog -> done()
            LocationIntent.EnableLocation -> enableLocation()
            LocationIntent.OpenSettings -> openSettings()
            LocationIntent.RetrieveAndStoreLocation -> retrieveAndStoreLocation()
            LocationIntent.ShowDialogOrManageLocation -> showDialogOrManageLocation()
            is LocationIntent.QueryChanged -> queryLocations(intent.query)
            is LocationIntent.ShowError -> Observable.just(LocationResult.ShowError(intent.error))
            is LocationIntent.ClearResults -> clearResults()
            is LocationIntent.UpdateLocation -> updateLocation(intent.zipCode, true)
            is LocationIntent.RetrieveLastSavedLocation -> retrieveLastSavedLocation()
        }
    }

    // A search only runs once the query has at least three characters
    private fun queryLocations(query: String): Observable<LocationResult> {
        return if (query.length >= 3) {
            updateQuery(query)
        } else {
            // For example, "ab" emits EmptyQuery without calling the repository, while "abc"
            // starts a search.
            Observable.just(LocationResult.EmptyQuery)
        }
    }

    private fun clearResults(): Observable<LocationResult> {
        // Clearing is reported as Loading, not as an empty result list.
        return Observable.just(LocationResult.Loading)
    }

    private fun updateQuery(location: String): Observable<LocationResult> {
        // The search Single emits once, so the stream yields one QueryResults and then completes.
        return weatherLocationRepository.searchLocations(location)
            .toObservable()
            .flatMap { Observable.just(LocationResult.QueryResults(it)) }
    }

    private fun retrieveLastSavedLocation(): Observable<LocationResult> {
        // The saved zip code is read first, and the location is then fetched for it; if the read
        // fails, no fetch happens.
        return weatherLocationPreferenceRepository.getLocationZip()
            .toObservable()
            .flatMap { zipCode ->
                fetchLocationByZip(zipCode)
                    .toObservable()
                    .flatMap { Observable.just(LocationResult.LastSavedLocation(it)) }
            }
    }

    private fun fetchLocationByZip(zipCode: String): Single<WeatherLocation> {
        return weatherLocationRepository.getLocationByZipCode(zipCode)
    }

    private fun retrieveAndStoreLocation(): Observable<LocationResult> {
        return weatherLocationLookupRepository.getUserLocation()
            .toObservable()
            .flatMap { userLocation -> updateLocation(userLocation.zipCode, false) }
    }

    private fun done(): Observable<LocationResult> {
        return Observable.just(LocationResult.Done)
    }

    private fun updateLocation(zipcode: String, manualUpdate: Boolean): Observable<LocationResult> {
        // andThen subscribes each step only after the previous one completes, so the fetch runs
        // only once both preference writes succeed.
        return weatherLocationPreferenceRepository.setLocationZip(zipcode, true)
            .andThen(weatherLocationPreferenceRepository.setManualLocation(manualUpdate))
            .andThen(fetchLocationByZip(zipcode))
            .toObservable()
            .flatMap { Observable.just(LocationResult.LocationUpdated(it)) }
    }

    private fun showDialogOrManageLocation(): Observable<LocationResult> {
        return weatherLocationPreferenceRepository.getPermissionDenied()
            .map { isPermissionDenied ->
                val isPermissionNotGranted = !permissionsHelper.hasLocationPermission()

                // For example, denied=true with no permission gives true (OpenSettings), while
                // denied=true with permission now granted gives false and falls through to the
                // next branch.
                isPermissionDenied && isPermissionNotGranted
            }
            .toObservable()
            .flatMap { shouldShowSettingsDialog ->
                when {
                    shouldShowSettingsDialog -> Observable.just(LocationResult.OpenSettings)
                    // The permission is checked again here; once it is granted, the stale denied
                    // flag is cleared before the location is detected and stored.
                    permissionsHelper.hasLocationPermission() -> weatherLocationPreferenceRepository.setPermissionDenied(false)
                        .andThen(retrieveAndStoreLocation())
                    else -> Observable.just(LocationResult.ShowDialog)
                }
            }
    }

    private fun enableLocation(): Observable<LocationResult> {
        // The denied flag is stored before Done is emitted, so a later ShowDialogOrManageLocation
        // without permission goes to OpenSettings instead of ShowDialog.
        return weatherLocationPreferenceRepository.setPermissionDenied(true)
            .andThen(Observable.just(LocationResult.Done))
    }

    private fun openSettings(): Observable<LocationResult> {
        // Emits OpenSettings without changing any stored preference.
        return Observable.just(LocationResult.OpenSettings)
    }
}
