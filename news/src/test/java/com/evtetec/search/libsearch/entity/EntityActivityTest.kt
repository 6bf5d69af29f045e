/*
 * Opens EntityActivity with an intent from createIntent and an entity id, served by the
 * content-server rule. It waits until the entity list has rows or the error view is visible. A
 * known topic must list its story headlines, and an unknown one must show the error view.
 */
package com.evtetec.search.libsearch.entity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.search.libsearch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The search entity screen as the app's navigator opens it (createIntent with the entity id, as
 * SearchEntityNavigation does): a topic's stories come from the content stand-in and show as
 * cards; a topic the stand-in does not know shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class EntityActivityTest {
    /**
     * The rule supplies the content these screens load for each test.
     */
    @get:Rule val server = ContentServerRule()

    private fun open(id: String): EntityActivity {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so loading begins before
        // waiting.
        val activity = Robolectric.buildActivity(EntityActivity::class.java, createIntent(app, id, true)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.entityRecyclerView)
        // Each poll measures and lays out the list at exactly 1080×1920 so that the RecyclerView
        // creates child views. Polling stops at the first poll that sees children or a visible
        // error view, or after 20 000 ms.
        waitUntil(millis = 20_000) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount > 0 || activity.findViewById<View>(R.id.entityErrorView).visibility == View.VISIBLE
        }
        return activity
    }

    @Test
    fun aTopicListsItsStories() {
        val list = open("markets").findViewById<RecyclerView>(R.id.entityRecyclerView)
        // Both headlines must be found among the texts of the laid-out list.
        assertTrue(texts(list).containsAll(listOf("Farmers market returns to the riverside", "New school bus routes start Monday")))
    }

    @Test
    fun anUnknownTopicShowsTheErrorView() {
        val activity = open("no-such-topic")
        // The id "no-such-topic" has no content, so loading ends in the visible error view.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.entityErrorView).visibility)
    }
}
