package com.evtetec.abcnews.viewmore.layout

import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The "view more" page as the layout navigator opens it (ViewMoreIntents.createViewMoreIntent, with the layout's
 * URL), on the stand-in's layouts/more/city-parks: its section feed shows the stand-in's story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class ViewMoreActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theViewMorePageShowsItsLayoutsFeed() {
        val url = "${server.baseUrl}/layouts/more/city-parks"
        val intent = ViewMoreIntents.createViewMoreIntent(RuntimeEnvironment.getApplication(), url)
        val activity = Robolectric.buildActivity(ViewMoreActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        waitUntil(activity) { shown = texts(activity.window.decorView); shown.contains(STORY) }
        assertTrue(shown.toString(), shown.contains(STORY))
    }

    private companion object {
        /** The card of the stand-in's feeds/more/city-parks. */
        const val STORY = "New school bus routes start Monday"
    }
}
