package com.evtetec.abcnews.home.watch

import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.activity.home.HomeActivity
import com.evtetec.activity.home.createIntent
import com.evtetec.navigation.Arguments
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Home's Watch tab, selected in the bottom bar as a user does: its section feed (a hosted
 * ComponentFeedFragment on the stand-in's layouts/watch) shows the stand-in's video card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp")
class WatchFragmentTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theWatchTabShowsTheStandInsVideoCard() {
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val navigation = { views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first() }
        val watch = { (0 until navigation().menu.size()).map { navigation().menu.getItem(it) }.firstOrNull { it.title == "Watch" } }
        assertTrue(waitUntil(activity) { watch() != null })
        navigation().selectedItemId = watch()!!.itemId
        // No frames drawn from here (a 0-size vector icon has no bitmap to draw into under Robolectric):
        // the page's views are asked for a layout pass instead, as the weather page's test does.
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<WatchFragment>().firstOrNull()?.view }
        waitUntil { page()?.let { p -> views(p).forEach { it.requestLayout() }; texts(p).contains(VIDEO_CARD) } == true }
        val shown = page()?.let { texts(it) }
        assertTrue(shown.toString(), shown.orEmpty().contains(VIDEO_CARD))
    }

    private companion object {
        /** The card of the stand-in's feeds/watch/videos (layouts/watch's section). */
        const val VIDEO_CARD = "Live from the station: morning update"
    }
}
