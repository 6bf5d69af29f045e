/*
 * Checks that the radar navigator's intent, once started as a RadarWebViewActivity, loads the
 * given URL into the web view found by ViewIds.radarWebView. The test builds a plain host activity
 * and lets RadarNavigation start the next activity from it. It then replays that recorded intent
 * with Robolectric. The expected URL is assembled from the bundled production configuration, so it
 * matches a page the app's configuration names.
 */
package com.evtetec.abcnews.radar

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.core.ViewIds
import com.evtetec.abcnews.navigation.RadarNavigation
import com.evtetec.navigation.Arguments
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The radar deep link's navigator opens the radar screen (injected through the real Application's
 * graph), which loads the page it was given in its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class RadarWebViewActivityTest {

    @Test
    fun theRadarScreenLoadsItsPageInTheWebView() {
        val url = weatherPageOf(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // shareUrl is empty because only the loaded page is checked here, not sharing.
        RadarNavigation(host).navigate(Arguments.UpsellArguments(url, shareUrl = ""))

        // The navigator only records the start on the host's shadow; nothing runs until this
        // intent is built into the radar activity below.
        val intent = shadowOf(host).nextStartedActivity
        val radar = Robolectric.buildActivity(RadarWebViewActivity::class.java, intent).setup().get()

        assertEquals(url, shadowOf(radar.findViewById<WebView>(ViewIds.radarWebView)).lastLoadedUrl)
    }

    /** The weather page on the content host that the app's configuration names. */
    private fun weatherPageOf(app: Application): String {
        val json = app.assets.open("configuration/configuration-prod.json").bufferedReader().use { it.readText() }
        val endpoints = JSONObject(json).getJSONArray("endpoints")
        val weather = (0 until endpoints.length()).map { endpoints.getJSONObject(it) }
            .first { it.getJSONObject("identifier").getString("name") == "fetchWeatherFeed" }
        val url = weather.getJSONObject("urlContainer").getJSONObject("components")
        return "${url.getString("scheme")}://${url.getString("host")}${url.getString("path")}"
    }
}
