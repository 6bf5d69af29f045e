package com.evtetec.cuento.entity.shows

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
 * The show page as the show deep link's navigator opens it (ShowEntityIntents), with the content
 * stand-in: the show's layout (layouts/show/8001) heads the page with its hero and its section feed
 * (feeds/show/8001) shows the show's story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp", shadows = [ComposeBitmapShadow::class])
class ShowEntityActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theShowPageShowsItsHeroAndItsStories() {
        val intent = ShowEntityIntents.newIntent(RuntimeEnvironment.getApplication(), "8001")
        val activity = Robolectric.buildActivity(ShowEntityActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        waitUntil(activity) { shown = texts(activity.window.decorView); STORY in shown }
        assertTrue(shown.toString(), STORY in shown)
        assertTrue(shown.toString(), "Riverside Tonight" in shown)
    }

    private companion object {
        /** The card of the stand-in's feeds/show/8001. */
        const val STORY = "Tonight: the market's first Saturday back"
    }
}
