package com.evtetec.search.libsearch.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.contentserver.ContentServer
import com.evtetec.search.libsearch.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The search screen as the app opens it (searchIntent): the user's term goes to the content
 * stand-in and the story it finds shows as a card of the default card catalog; a search that
 * fails shows the error view in place of the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class SearchActivityTest {
    private var server: AutoCloseable? = null

    @Before fun startServer() { server = ContentServer.start(8088) }
    @After fun stopServer() { server?.close() }

    private fun search(term: String): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, searchIntent(app)).setup().get()
        activity.findViewById<SearchView>(R.id.searchView).setQuery(term, false)
        val list = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            if (list.childCount > 0 || activity.findViewById<View>(R.id.searchErrorView).visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        return list
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTermListsTheStandInsStory() {
        assertTrue(texts(search("market")).contains("Farmers market returns to the riverside"))
    }

    @Test
    fun aFailedSearchShowsTheErrorView() {
        server?.close()
        server = null
        val list = search("market")
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, list.rootView.findViewById<View>(R.id.searchErrorView).visibility)
    }
}
