/*
 * Drives the interest picker end to end under Robolectric against the server that
 * ContentServerRule runs. Each test opens the screen from the intent that createIntent builds and
 * waits on the view tree with the 20-second waitFor. It then reads the outcome either from the
 * server's /user/follows or from which views are visible. Two tests stop the server, one before
 * the screen loads its list and one only just before Continue, so the same screen is seen failing
 * at load and at save.
 */
package com.evtetec.entityselection

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.evtetec.abcnews.R
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import java.net.URL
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
 * The interest picker as onboarding opens it (the welcome screen's navigator builds its intent with
 * createIntent): it lists the interests the recommended-follows endpoint gives, and an interest
 * picked and confirmed with Continue is saved through the app's follow repository, whose follows
 * the content stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class EntitySelectionActivityTest {

    @get:Rule val server = ContentServerRule()

    /**
     * Fails the test with a message naming what it waited for when done stays false for 20
     * seconds; waitUntil is called here by named arguments, with no activity.
     */
    private fun waitFor(what: String, done: () -> Boolean) =
        assertTrue("timed out waiting for $what", waitUntil(millis = 20_000, done = done))

    /**
     * Searches depth first, children in index order, for a Button whose text equals text exactly;
     * it answers the first match or null, so a label shown twice resolves to the earlier one in
     * the tree.
     */
    private fun View.button(text: String): Button? = when {
        this is Button && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun openPicker(): Activity {
        val intent = createIntent(RuntimeEnvironment.getApplication())
        // The activity class is loaded by the name the intent's component holds; the !! throws if
        // createIntent gave an intent with no component.
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    @Test
    fun showsTheRecommendedInterestsAndKeepsThePickedOne() {
        val activity = openPicker()
        val list = activity.findViewById<View>(R.id.entity_selection_recycler_view)

        waitFor("the recommended interests") { list.button("Weather") != null }
        list.button("Weather")!!.performClick()
        // Runs the main looper's queued work so the pick has taken effect before Continue is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.entity_selection_primary_button).performClick()

        // The follows are read only once the picker is finishing, so the save has already reached
        // the server; an interest that was not picked must not appear in them.
        waitFor("the picker to close") { activity.isFinishing }
        val follows = URL(server.baseUrl + "/user/follows").readText()
        assertTrue(follows, follows.contains("topic-weather"))
        assertTrue(follows, !follows.contains("topic-politics"))
    }

    @Test
    fun saysSoAndStaysOpenWhenThePickedInterestCannotBeSaved() {
        val activity = openPicker()
        val list = activity.findViewById<View>(R.id.entity_selection_recycler_view)
        waitFor("the recommended interests") { list.button("Weather") != null }
        list.button("Weather")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Stopping the server after the list has loaded makes only the save fail, so the screen
        // must show its save error and stay open.
        server.stop()
        activity.findViewById<View>(R.id.entity_selection_primary_button).performClick()

        val message = activity.getString(R.string.entity_selection_save_error)
        waitFor("the save error") { message in texts(activity.window.decorView) }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun showsItsErrorViewWhenTheRecommendationsCannotBeLoaded() {
        // With the server stopped before the picker opens, the recommendations request gets no
        // answer at all.
        server.stop()
        val activity = openPicker()
        val error = activity.findViewById<View>(R.id.entity_selection_error_container)
        waitFor("the error view") { error.visibility == View.VISIBLE }
        assertTrue(activity.findViewById<View>(R.id.entity_selection_recycler_view).visibility != View.VISIBLE)
    }
}
