package com.evtetec.cuento.entity.topic

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.cuento.filtermenu.R as FilterMenuR
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sort and filter menus of a topic page's section feed, from the page's start: the stand-in's topic
 * harbour-walks has a section whose action bar offers a sort and a type filter (layouts/topic/harbour-walks); the
 * action bar's button opens the menu, and the picked option reloads the feed with it
 * (feeds/topic/harbour-walks~oldest, ~video).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class TopicFeedMenusTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun aPickedSortOptionReloadsTheFeedInThatOrder() {
        val activity = openTopic()
        val menu = openMenu(activity, "actionBarSort", "TAG_SORT_MENU", "Oldest")
        clickRow(menu, "Oldest")
        assertFeedShows(activity, OLDEST_STORY)
    }

    @Test
    fun anAppliedFilterReloadsTheFeedWithIt() {
        val activity = openTopic()
        val menu = openMenu(activity, "actionBarFilters", "TAG_FILTER_MENU", "Videos only")
        clickRow(menu, "Videos only")
        val apply = menu.dialog!!.window!!.decorView.findViewById<View>(FilterMenuR.id.list_button)
        waitUntil(activity) { apply.isEnabled }
        apply.performClick()
        assertFeedShows(activity, VIDEO_STORY)
    }

    private fun openTopic(): TopicLayoutActivity {
        val intent = TopicLayoutIntents.newIntent(RuntimeEnvironment.getApplication(), "harbour-walks")
        val activity = Robolectric.buildActivity(TopicLayoutActivity::class.java, intent).setup().get()
        waitUntil(activity) { texts(activity.window.decorView).contains(LATEST) }
        return activity
    }

    /** Taps the action bar's button [tag] and waits until the menu the feed shows under [fragmentTag] lists [row]. */
    private fun openMenu(activity: TopicLayoutActivity, tag: String, fragmentTag: String, row: String): DialogFragment {
        val button = nodes(activity.window.decorView).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }
        generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var menu: DialogFragment? = null
        waitUntil(activity) {
            val feed = activity.supportFragmentManager.fragments.filterIsInstance<ComponentFeedFragment>().firstOrNull()
            menu = feed?.childFragmentManager?.findFragmentByTag(fragmentTag) as? DialogFragment
            menu?.dialog?.window?.decorView?.let { label(it, row) } != null
        }
        return menu!!
    }

    private fun clickRow(menu: DialogFragment, row: String) =
        generateSequence(label(menu.dialog!!.window!!.decorView, row) as View) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()

    private fun assertFeedShows(activity: TopicLayoutActivity, story: String) {
        var shown = emptyList<String>()
        waitUntil(activity) { shown = texts(activity.window.decorView); story in shown }
        assertTrue(shown.toString(), story in shown)
        assertTrue(shown.toString(), LATEST !in shown)
    }

    private fun label(view: View, text: String): TextView? =
        views(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    private companion object {
        /** The card of the stand-in's feeds/topic/harbour-walks (no sort, no filter), its ~oldest sort and ~video filter. */
        const val LATEST = "Harbour walk reopens after repairs"
        const val OLDEST_STORY = "Lighthouse trail first opened in 1898"
        const val VIDEO_STORY = "Video: a dawn walk along the harbour wall"
    }
}
