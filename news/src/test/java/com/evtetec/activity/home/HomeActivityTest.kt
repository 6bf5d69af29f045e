package com.evtetec.activity.home

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.home.mynews.MyNewsFragment
import com.evtetec.cuento.entity.article.ArticleEntityActivity
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.navigation.Arguments
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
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
 * is injected and shows the content stand-in's browse feed; its My News tab's first section feed
 * (a hosted ComponentFeedFragment) shows the stand-in's top stories, and its first story, tapped,
 * opens the article reader on that story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class HomeActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theExploreTabShowsTheStandInsBrowseFeed() {
        val activity = openTab("Explore")
        val explore = { activity.supportFragmentManager.fragments.firstOrNull { it is BrowseLandingFragment && it.isResumed }?.view }
        waitUntil(activity) { explore()?.let { texts(it).contains(BROWSE_CARD) } == true }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("Explore"))
        assertTrue(explore()?.let { texts(it) }.toString(), explore()?.let { texts(it).contains(BROWSE_CARD) } == true)
    }

    @Test
    fun theMyNewsTabShowsTheStandInsTopStories() {
        val activity = openTab("My News")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<MyNewsFragment>().firstOrNull()?.view }
        waitUntil(activity) { page()?.let { texts(it).contains(TOP_STORY) } == true }
        val shown = page()?.let { texts(it) }
        assertTrue(shown.toString(), shown.orEmpty().contains(TOP_STORY))
    }

    @Test
    fun aTopStoryTappedInMyNewsOpensTheArticleReader() {
        val activity = openTab("My News")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<MyNewsFragment>().firstOrNull()?.view }
        val story = { page()?.let { p -> nodes(p).firstOrNull { TOP_STORY in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } } } }
        assertTrue(waitUntil(activity) { story() != null })
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The text sits in the card; the click on the card around it, as a user taps it.
        generateSequence(story()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var started: Intent? = null
        waitUntil(activity, 10_000) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(ArticleEntityActivity::class.java.name, started?.component?.className)
        assertEquals("4001", (started?.getParcelableExtra<LayoutIdentifier>("ARGUMENT_ID") as? LayoutIdentifier.IdLayoutIdentifier)?.id)
    }

    /** Opens home and selects the tab [title] in the bottom bar, as a user does. */
    private fun openTab(title: String): HomeActivity {
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val navigation = { views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first() }
        val tab = { (0 until navigation().menu.size()).map { navigation().menu.getItem(it) }.firstOrNull { it.title == title } }
        assertTrue(waitUntil(activity) { tab() != null })
        // A start tab that is already selected isn't tapped again (a second tap scrolls its page to the top).
        if (navigation().selectedItemId != tab()!!.itemId) navigation().selectedItemId = tab()!!.itemId
        return activity
    }

    private companion object {
        /** The card of the stand-in's feeds/browse. */
        const val BROWSE_CARD = "New school bus routes start Monday"

        /** The first card of the stand-in's feeds/home/top-stories (My News' first section). */
        const val TOP_STORY = "Farmers market returns to the riverside"
    }
}
