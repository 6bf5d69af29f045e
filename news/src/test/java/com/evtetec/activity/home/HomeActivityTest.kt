package com.evtetec.activity.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.contentserver.ContentServer
import com.evtetec.navigation.Arguments
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home screen as the start route opens it (the collection navigator's intent): it loads its
 * tabs through the home service, and its explore tab (BrowseLandingFragment, the search-off tab)
 * is injected and shows the content stand-in's browse feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class HomeActivityTest {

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
    fun theExploreTabShowsTheStandInsBrowseFeed() {
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000
        while (!shown.contains(BROWSE_CARD) && System.currentTimeMillis() < deadline) {
            activity.window.decorView.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = texts(activity.window.decorView)
            Thread.sleep(20)
        }
        println("home shows: $shown")
        assertTrue(shown.toString(), shown.contains("Explore"))
        assertTrue(activity.supportFragmentManager.fragments.any { it is BrowseLandingFragment && it.isResumed })
        assertTrue(shown.toString(), shown.contains(BROWSE_CARD))
    }

    /** The text of every TextView under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /** The card of the stand-in's feeds/browse. */
        const val BROWSE_CARD = "New school bus routes start Monday"
    }
}
