package com.evtetec.activity.home

import android.content.Context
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
import com.evtetec.abcnews.home.listen.ListenFragment
import com.evtetec.abcnews.home.mynews.MyNewsFragment
import com.evtetec.cuento.entity.article.ArticleEntityActivity
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.layout.browse.BrowseLayout
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity
import com.evtetec.navigation.Arguments
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment
import com.evtetec.search.libsearch.search.SearchActivity
import com.google.android.gms.ads.AdView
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
 * opens the article reader on that story; its Listen tab (a ListenFragment) shows the stand-in's
 * podcast episode, which, tapped, opens the audio player on it; with the feature catalog's "search"
 * on (the stored development override), its explore tab is a BrowseLayout that shows the browse feed
 * and whose header opens the search screen; the ad slot between the top
 * stories, which the ad stand-in doesn't fill, takes no room and the stories show around it.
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
    fun withSearchOnTheExploreTabIsTheBrowseLayoutAndItsHeaderOpensSearch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreferenceDevelopmentFeatures", Context.MODE_PRIVATE)
            .edit().putBoolean("search", true).commit()
        val activity = openTab("Explore")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<BrowseLayout>().firstOrNull()?.view }
        assertTrue(page()?.let { texts(it) }.toString(), waitUntil(activity) { page()?.let { texts(it).contains(BROWSE_CARD) } == true })
        while (shadowOf(activity).nextStartedActivity != null) Unit
        nodes(page()!!).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "browseLandingHeader" }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var started: Intent? = null
        waitUntil(activity, 10_000) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(SearchActivity::class.java.name, started?.component?.className)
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

    @Test
    fun theListenTabShowsTheStandInsEpisodeAndATapOpensTheAudioPlayer() {
        val activity = openTab("Listen")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<ListenFragment>().firstOrNull()?.view }
        val episode = { page()?.let { p -> nodes(p).firstOrNull { EPISODE in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } } } }
        assertTrue(page()?.let { texts(it) }.toString(), waitUntil(activity) { episode() != null })
        while (shadowOf(activity).nextStartedActivity != null) Unit
        generateSequence(episode()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var started: Intent? = null
        waitUntil(activity, 10_000) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(FullscreenAudioPlayerActivity::class.java.name, started?.component?.className)
        assertEquals("6001", started?.getStringExtra("argument_media_id"))
    }

    /** The slot's Google banner gets no fill: no ad view is placed, the slot stays empty (no height). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anUnfilledAdSlotInTopStoriesCollapsesAndTheStoriesShow() {
        val activity = openTab("My News")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<MyNewsFragment>().firstOrNull()?.view }
        val slot = { page()?.let { p -> nodes(p).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "adSlotComposeContainer" } } }
        val stories = listOf(TOP_STORY, BROWSE_CARD)
        waitUntil(activity) { slot() != null && page()?.let { texts(it).containsAll(stories) } == true }
        assertTrue(page()?.let { texts(it) }.toString(), slot() != null && texts(page()!!).containsAll(stories))
        assertEquals(0, slot()!!.size.height)
        assertTrue(views(page()!!).none { it is AdView })
    }

    /** The tabs come in the order the home service lists them, whichever endpoint answers first: home opens on My News. */
    @Test
    fun homeOpensOnMyNewsWithItsTabsInTheListedOrder() {
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val navigation = { views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first() }
        val titles = { (0 until navigation().menu.size()).map { navigation().menu.getItem(it).title.toString() } }
        assertTrue(waitUntil(activity) { titles().isNotEmpty() })
        assertEquals(listOf("My News", "Watch", "Explore", "Weather", "Listen"), titles())
        assertEquals(navigation().menu.getItem(0).itemId, navigation().selectedItemId)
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
        /** The card of the stand-in's feeds/browse (and the second of its top stories, after the ad slot). */
        const val BROWSE_CARD = "New school bus routes start Monday"

        /** The first card of the stand-in's feeds/home/top-stories (My News' first section). */
        const val TOP_STORY = "Farmers market returns to the riverside"

        /** The episode of the stand-in's feeds/podcast/7001, the Listen layout's section (audio 6001). */
        const val EPISODE = "Episode 12: the river path reopens"
    }
}
