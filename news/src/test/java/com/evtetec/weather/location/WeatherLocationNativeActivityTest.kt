package com.evtetec.weather.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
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

    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(8088)
    }

    @After
    fun stopServer() {
        server.close()
    }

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
        val deadline = System.currentTimeMillis() + 20_000
        while (saved.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", null) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("10001", saved.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", null))
    }

    /** Runs the main looper (frames, layout) until a semantics node under [view] matches. */
    private fun waitFor(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nodes(view).firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> tree(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString("") { it.text }
}
