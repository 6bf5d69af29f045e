package com.evtetec.activity.home

import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.navigation.Arguments
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home screen as the start route opens it (the collection navigator's intent): it loads its
 * tabs through the home service, and its explore tab (BrowseLandingFragment, the search-off tab)
 * is injected and shows the content stand-in's browse feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class HomeActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theExploreTabShowsTheStandInsBrowseFeed() {
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        waitUntil(activity) { texts(activity.window.decorView).contains(BROWSE_CARD) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("Explore"))
        assertTrue(activity.supportFragmentManager.fragments.any { it is BrowseLandingFragment && it.isResumed })
        assertTrue(shown.toString(), shown.contains(BROWSE_CARD))
    }

    private companion object {
        /** The card of the stand-in's feeds/browse. */
        const val BROWSE_CARD = "New school bus routes start Monday"
    }
}
