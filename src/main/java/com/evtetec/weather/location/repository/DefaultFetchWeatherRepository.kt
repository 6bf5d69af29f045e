/*
 * Fetches a weather forecast for the stored zip code, or for the device's current location when
 * coarse location permission is granted, no zip is stored and the user has not chosen a location
 * manually. The stored zip is read first, then a forecast lookup for it is paired with the
 * manual-location flag, and resolveForecast picks the result and saves a zip when one is known.
 */
package com.evtetec.weather.location.repository

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class DefaultFetchWeatherRepository(
    private val application: Application,
    private val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    private val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository
) : FetchWeatherRepository {
    override fun fetchWeather(url: String): Single<WeatherHeroNativeItems> {
        return currentZipCode().flatMap { zipCode ->
            locationForecast(url, zipCode).flatMap { (manualUserLocation, forecast) ->
                resolveForecast(url, zipCode, manualUserLocation, forecast)
            }
        }
    }

    /**
     * A missing stored zip becomes an empty string, so the first forecast lookup still runs when
     * no zip is saved.
     */
    private fun currentZipCode() =
        weatherLocationPreferenceRepository.getLocationZip().defaultIfEmpty("").toSingle()

    private fun locationForecast(
        url: String,
        zipCode: String
    ): Single<Pair<Boolean, WeatherHeroNativeItems>> {
        val locationSingle = weatherLocationPreferenceRepository.getManualLocation()
        val forecastSingle = weatherLocationLookupRepository.lookupForecast(url, zipCode)
        // Both singles run together, and if either one fails, the paired result fails.
        return Single.zip(
            locationSingle,
            forecastSingle,
            BiFunction<Boolean, WeatherHeroNativeItems, Pair<Boolean, WeatherHeroNativeItems>> { locationResult, forecastResult ->
                return@BiFunction Pair(locationResult, forecastResult)
            }
        )
    }

    private fun resolveForecast(
        url: String,
        zipCode: String,
        manualUserLocation: Boolean,
        forecast: WeatherHeroNativeItems
    ): Single<WeatherHeroNativeItems> {
        // This branch is checked first, so when permission is granted, no zip is stored and no
        // manual choice exists, the forecast already fetched is dropped and a location-based
        // lookup runs instead.
        return if (hasCoarseLocationPermission(application) && zipCode.isEmpty() && !manualUserLocation) {
            defaultLocation(url)
        } else if (zipCode.isNotEmpty()) {
            // A failure to save the zip fails the whole fetch.
            weatherLocationPreferenceRepository.setLocationZip(zipCode).andThen(Single.just(forecast))
        } else {
            Single.just(forecast)
        }
    }

    private fun hasCoarseLocationPermission(app: Application) = ContextCompat.checkSelfPermission(
        app,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * The current location's zip is saved, so later calls take the stored-zip branch.
     */
    private fun defaultLocation(url: String): Single<WeatherHeroNativeItems> {
        return weatherLocationLookupRepository.currentLocation().flatMap { location ->
            weatherLocationLookupRepository.lookupForecast(url, location.zipCode)
                .flatMap { forecast ->
                    weatherLocationPreferenceRepository.setLocationZip(location.zipCode)
                        .andThen(Single.just(forecast))
                }
        }
    }
}
