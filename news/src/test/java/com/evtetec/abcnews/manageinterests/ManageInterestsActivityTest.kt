package com.evtetec.abcnews.manageinterests

import com.evtetec.abcnews.application.AbcNewsBaseApplication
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
 * Manage interests as its navigator (ManageInterestsNavigation) opens it: the screen loads the
 * manage-interests layout from the content stand-in, shows its two sections as tabs, and the first
 * section's hosted component feed (feeds/interests/following) shows that section's interests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class ManageInterestsActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun showsTheSectionsAndTheFollowedInterests() {
        val intent = createIntent(RuntimeEnvironment.getApplication(), "")
        val activity = Robolectric.buildActivity(ManageInterestsActivity::class.java, intent).setup().get()
        // No frames are drawn: the screen needs no animation, and the semantics tree holds the feed's cards.
        waitUntil { texts(activity.window.decorView).containsAll(FOLLOWED) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Following", "Suggested") + FOLLOWED))
    }

    private companion object {
        /** The interest tags of the stand-in's feeds/interests/following. */
        val FOLLOWED = listOf("Weather", "New York")
    }
}
