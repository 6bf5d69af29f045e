package com.evtetec.weather.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The weather location picker as the weatherLocation deep link opens it (newIntent): a typed place
 * is searched on the content stand-in's /locations, its matches are listed, and picking one keeps
 * that location's postal code for the weather tab; a granted location permission answer keeps the
 * postal code the stand-in's /location-lookup places the device at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class WeatherLocationNativeActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun typingAPlaceListsItsMatchesAndPickingOneKeepsItsZip() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WeatherLocationNativeActivity::class.java, newIntent(app)).setup().get()
        val field = waitFor(activity.window.decorView) { it.config.contains(SemanticsActions.SetText) }
        assertNotNull("no search field", field)
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString("New York"))

        val place = waitFor(activity.window.decorView) { text(it) == "New York, New York" }
        assertNotNull("no match listed", place)
        place!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val saved = app.getSharedPreferences("FILE_SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE)
        assertEquals("10001", saved.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", null))
    }

    @Test
    fun grantingLocationStoresTheDetectedZip() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WeatherLocationNativeActivity::class.java, newIntent(app)).setup().get()
        activity.onRequestPermissionsResult(569, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))

        val saved = app.getSharedPreferences("FILE_SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE)
        waitUntil(millis = 20_000) { saved.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", null) != null }
        assertEquals("10001", saved.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", null))
    }

    /** Runs the main looper (frames, layout) until a semantics node under [view] matches. */
    private fun waitFor(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        var found: SemanticsNode? = null
        waitUntil { found = nodes(view).firstOrNull(match); found != null }
        return found
    }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString("") { it.text }
}
