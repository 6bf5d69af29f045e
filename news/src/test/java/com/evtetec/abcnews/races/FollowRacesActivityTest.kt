package com.evtetec.abcnews.races

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.RacesNavigation
import com.evtetec.abcnews.races.layout.FollowRacesActivity
import com.evtetec.navigation.Arguments
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The follow-races page as the elections/follow-races deep link's navigator opens it, with the
 * content stand-in (layouts/follow-races, feeds/follow-races): the race-alerts switch and the races;
 * the switch, turned on, follows the races' live activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class FollowRacesActivityTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theRacesPageShowsTheAlertsSwitchAndTheRaces() {
        val races = openRaces()
        var shown = emptyList<String>()
        waitUntil(races) { shown = texts(races.window.decorView); shown.containsAll(SHOWN) }
        assertTrue(shown.toString(), shown.containsAll(SHOWN))
    }

    /**
     * Turning the alerts switch on follows the key races' live activity (the stand-in's follow list gets it),
     * and the switch then shows on.
     */
    @Test
    fun turningTheAlertsSwitchOnFollowsTheLiveActivity() {
        val races = openRaces()
        val toggle = { nodes(races.window.decorView).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "LIVE_ACTIVITY_TOGGLE" } }
        assertTrue(waitUntil(races) { toggle() != null })
        generateSequence(toggle()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val follows = { URL(server.baseUrl + "/user/follows").readText() }
        assertTrue(follows(), waitUntil(races) { follows().contains("key-races") })
        val state = { generateSequence(toggle()) { it.parent }.firstNotNullOfOrNull { it.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null } } }
        assertTrue(state().toString(), waitUntil(races) { state() == ToggleableState.On })
    }

    private fun openRaces(): FollowRacesActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RacesNavigation(host).navigate(Arguments.WatchlistArguments)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(FollowRacesActivity::class.java, intent).setup().get()
    }

    private companion object {
        /** The alerts switch (its title and test tag) and the two races' headers and columns. */
        val SHOWN = listOf(
            "Key race alerts", "LIVE_ACTIVITY_TOGGLE",
            "Riverside County Mayor", "Alvarez 54%", "Brooks 46%",
            "Lakeside District Senate", "Chen 51%", "Diaz 49%"
        )
    }
}
