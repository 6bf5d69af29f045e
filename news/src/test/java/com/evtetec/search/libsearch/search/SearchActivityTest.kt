/*
 * Drives the search activity under Robolectric against ContentServerRule. Each test builds the
 * activity from searchIntent, types a term into the SearchView, then polls until the results list
 * has children or the error view shows. The shared search helper returns the list, so one test
 * reads its texts, one measures its first item decoration's offsets, and one stops the server to
 * see the list gone and the error view shown.
 */
package com.evtetec.search.libsearch.search

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.SearchView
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
 * The search screen as the app opens it (searchIntent): the user's term goes to the content
 * stand-in and the story it finds shows as a card of the default card catalog; a search that
 * fails shows the error view in place of the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class SearchActivityTest {
    @get:Rule val server = ContentServerRule()

    private fun search(term: String): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, searchIntent(app)).setup().get()
        activity.findViewById<SearchView>(R.id.searchView).setQuery(term, false)
        val list = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // RecyclerView only adds child views during layout, so each poll measures and lays out the
        // list at exactly 1080x1920 before reading childCount.
        waitUntil(millis = 20_000) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Either outcome ends the wait, so the same helper serves both the success tests and
            // the failure test.
            list.childCount > 0 || activity.findViewById<View>(R.id.searchErrorView).visibility == View.VISIBLE
        }
        return list
    }

    @Test
    fun aTermListsTheStandInsStory() {
        assertTrue(texts(search("market")).contains("Farmers market returns to the riverside"))
    }

    @Test
    fun theResultsAreSpacedByTheSearchDecorationSpace() {
        val list = search("market")
        val offsets = Rect()
        // Asks the first decoration directly for the first child's offsets; a fresh
        // RecyclerView.State is enough because only the bottom offset is compared.
        list.getItemDecorationAt(0).getItemOffsets(offsets, list.getChildAt(0), list, RecyclerView.State())
        val space = list.resources.getInteger(R.integer.search_vertical_item_decoration_space)
        // The integer resource is treated as dp, scaled by density and truncated: for example, 8
        // at density 2.0 gives 16 px.
        assertEquals((space * list.resources.displayMetrics.density).toInt(), offsets.bottom)
    }

    @Test
    fun aFailedSearchShowsTheErrorView() {
        // Stopping the server before search builds the activity makes the search request fail.
        server.stop()
        val list = search("market")
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, list.rootView.findViewById<View>(R.id.searchErrorView).visibility)
    }
}
