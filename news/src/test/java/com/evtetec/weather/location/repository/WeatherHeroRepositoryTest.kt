/*
 * Runs WeatherHeroRepository against a local HttpServer that answers both the location lookup and
 * the forecast. ApiServiceModule's location and forecast APIs are built on one RetrofitClient with
 * the app's Moshi. The lookup endpoint points at /location-lookup. With coarse location granted,
 * the loaded forecast and the saved zip both have to come from the lookup's answer.
 */
package com.evtetec.weather.location.repository

import android.Manifest
import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint2
import com.evtetec.abcnews.application.injection.service.ApiServiceModule
import com.evtetec.abcnews.home.weather.repository.ForecastRepository
import com.evtetec.api.unison.appMoshi
import com.evtetec.net.RetrofitClient
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress

/**
 * The weather tab's forecast: with location permission and no saved zip, the hero source looks up
 * the device's location, loads that zip's forecast through the API module's clients and keeps the zip.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherHeroRepositoryTest {

    /** The content server: the location lookup and the forecast by zipcode. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A single context on "/" handles every path. The answer is chosen by path and by the
        // zipcode query.
        createContext("/") { exchange ->
            val zip = exchange.requestURI.query.orEmpty().substringAfter("zipcode=", "20001").ifEmpty { "20001" }
            // The lookup always places the device at 10001. Any other path gets a forecast named
            // New York, NY for 10001 and Washington, DC otherwise.
            val body = if (exchange.requestURI.path == "/location-lookup") """{"zip": "10001"}""" else
                """{"current": {"wind": {"value": "8 mph"}, "pressure": {"value": "30.1 in"}, "humidity": {"value": "52"},
                    "feelsLike": {"value": "61"}, "temperature": {"value": "63"}, "imageUrl": "", "imageDescription": ""},
                    "location": {"name": "${if (zip == "10001") "New York, NY" else "Washington, DC"}", "zipcode": "$zip"}}"""
            val bytes = body.toByteArray()
            // The length sent is the byte count of the encoded body, not the string's character
            // count.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Binding port 0 lets the OS pick a free port. The server starts at construction, and
        // baseUrl reads the port it was given.
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun deviceLocationForecastIsLoadedAndItsZipKept() {
        val application = RuntimeEnvironment.getApplication()
        // The granted permission sends the repository down the device-location path rather than a
        // default location.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val client = RetrofitClient.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(appMoshi()))
            .build()
        val apis = ApiServiceModule()
        // fetchTopics yields the lookup URL that ForecastRepository calls to place the device.
        val lookupEndpoint = object : TopicEndpoint2 {
            override fun fetchTopics(): Single<String> = Single.just(baseUrl + "location-lookup")
        }
        val preferences = WeatherLocationPreferenceRepository(application)
        val heroSource = WeatherHeroRepository(
            application,
            ForecastRepository(apis.provideLocationLookupApi(client), apis.provideWeatherForecastApi(client), lookupEndpoint),
            preferences
        )

        // blockingGet waits for the lookup and the forecast request to finish on the test thread.
        val forecast = heroSource.loadForecast(baseUrl + "weather").blockingGet()

        // New York can only come back if the forecast was requested with the looked-up 10001 and
        // not the server's 20001 fallback.
        assertEquals("New York, NY", forecast.location.name)
        // The looked-up zip is kept in WeatherLocationPreferenceRepository, read back through its
        // own Single.
        assertEquals("10001", preferences.getLocationZip().blockingGet())
    }
}
