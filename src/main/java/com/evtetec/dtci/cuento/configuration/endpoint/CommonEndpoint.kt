package com.evtetec.dtci.cuento.configuration.endpoint

import io.reactivex.Single

/**
 * Urls of the app's own services (fastcast, follows, progress, preferences, races,
 * location and weather lookups, galleries), each resolved from the configuration.
 */
interface CommonEndpoint {

    fun fetchFastcastProfile(): Single<String>

    fun fetchAllFollow(): Single<String>

    fun fetchAllProgress(): Single<String>

    fun saveProgress(): Single<String>

    fun savePreferences(): Single<String>

    fun fetchRecommendedFollows(): Single<String>

    fun fetchFollows(): Single<String>

    fun deleteFollow(id: String): Single<String>

    fun fetchFollowRaces(): Single<String>

    fun fetchLocationApi(): Single<String>

    fun deletePreference(id: String): Single<String>

    fun fetchGallery2(id: String): Single<String>

    fun fetchWeatherLocation(): Single<String>
}
