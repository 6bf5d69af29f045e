/*
 * Loads the weather hero forecast for either the saved zip code or the device's current location.
 * loadForecast reads the stored zip, or an empty string when none is stored. It then fetches a
 * forecast for that zip while also reading the manual-location flag, and selectForecast uses both
 * to decide the result. If no zip is saved, coarse location permission is granted and the user has
 * not chosen a location manually, that first forecast is dropped. A second forecast is then
 * fetched for the device's zip, and that zip is saved.
 */
package com.evtetec.weather.location.repository

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import com.evtetec.api.unison.raw.weather.UserLocation
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import io.reactivex.Maybe
import io.reactivex.Single

class WeatherHeroRepository(
    private val application: Application,
    private val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    private val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
) : WeatherHeroSource {

    override fun loadForecast(url: String): Single<WeatherHeroNativeItems> {

        // A forecast is requested even when the zip is empty, so an empty zip still costs one
        // fetch before the branch choice.
        return getSavedZip()
            .flatMap { zipCode ->
                zipLocationAndForecast(url, zipCode)
                    .flatMap { (userManualLocation, weatherHero) ->
                        selectForecast(url, zipCode, userManualLocation, weatherHero)
                    }
            }
    }

    private fun getSavedZip() = weatherLocationPreferenceRepository
        .getLocationZip()
        .switchIfEmpty(Maybe.just(""))
        .toSingle() // Saved location zip, or an empty string when none is stored.

    private fun selectForecast(
        url: String,
        zipCode: String,
        userManualLocation: Boolean,
        weatherHero: WeatherHeroNativeItems,
    ) = when {
        // The branch order matters. Zip "", permission granted and manual false goes to the
        // current location. Zip "10001" re-saves "10001" and returns the first forecast. Zip ""
        // without permission returns the first forecast as is.
        hasCoarseLocationPermission(application) && zipCode.isEmpty() && !userManualLocation -> loadFromCurrentLocation(url)
        // The default refreshTrigger of false means no LocationChangeEvent is published. The
        // forecast is emitted only after the write completes.
        zipCode.isNotEmpty() -> weatherLocationPreferenceRepository.setLocationZip(zipCode)
            .andThen(Single.just(weatherHero))
        else -> Single.just(weatherHero)
    }

    private fun hasCoarseLocationPermission(application: Application): Boolean {
        return ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
    }

    /**
     * Both sources are subscribed together, and an error from either one fails the combined
     * Single.
     */
    private fun zipLocationAndForecast(url: String, zipCode: String) = Single.zip(
        weatherLocationPreferenceRepository.getManualLocation(),
        weatherLocationLookupRepository.fetchForecast(url, zipCode)
    ) { userManualLocation, weatherHero -> userManualLocation to weatherHero }

    private fun loadFromCurrentLocation(url: String): Single<WeatherHeroNativeItems> = weatherLocationLookupRepository
        .getUserLocation()
        .flatMap { userLocation ->
            weatherLocationLookupRepository
                .fetchForecast(url, userLocation.zip)
                .flatMap { weatherHeroNativeItems ->
                    getLocationChangeForecast(userLocation, weatherHeroNativeItems)
                }
        }

    /**
     * A failed write of the located zip fails the whole forecast, because the items are emitted
     * only after the write completes.
     */
    private fun getLocationChangeForecast(
        userLocation: UserLocation,
        weatherHeroNativeItems: WeatherHeroNativeItems,
    ) = weatherLocationPreferenceRepository
        .setLocationZip(userLocation.zip)
        .andThen(Single.just(weatherHeroNativeItems))
}
