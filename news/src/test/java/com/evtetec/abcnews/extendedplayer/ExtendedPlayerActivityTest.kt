package com.evtetec.abcnews.extendedplayer

import android.app.Activity
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.ExtendedPlayerNavigation
import com.evtetec.navigation.Arguments
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "video" deep link's navigator opens the extended player for video 5001 (injected through the
 * real Application's graph); the screen shows the title the stand-in serves for videos/5001, and
 * below it the up-next layout the stand-in serves for the video (layouts/video/5001).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp")
class ExtendedPlayerActivityTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theExtendedPlayerShowsTheVideoTitle() {
        val player = openPlayer("5001")

        assertTrue(waitUntil { texts(player.window.decorView).any { it.contains("Live from the station") } })
    }

    @Test
    fun theExtendedPlayerShowsTheUpNextFeed() {
        val player = openPlayer("5001")

        // Frames are not drawn: the page's views are asked for a layout pass instead, as the home pages' tests do.
        val root = player.window.decorView
        assertTrue(waitUntil { views(root).forEach { it.requestLayout() }; texts(root).any { it.contains("Up next: the evening weather outlook") } })
    }

    private fun openPlayer(videoId: String): ExtendedPlayerActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExtendedPlayerNavigation(host).navigate(Arguments.PlayerArguments(videoId, null, "manual", playerLocation = "feature"))

        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ExtendedPlayerActivity::class.java, intent).setup().get()
    }
}
