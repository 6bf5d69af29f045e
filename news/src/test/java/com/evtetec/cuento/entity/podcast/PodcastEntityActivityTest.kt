/*
 * Opens PodcastEntityActivity for podcast 7001 through PodcastEntityIntents and checks two things.
 * First, the page text includes the show's title, its episode count and its episode. Second,
 * tapping the episode starts FullscreenAudioPlayerActivity with media id 6001. Both tests poll the
 * window's semantics tree with waitUntil because the page fills in only after setup returns.
 */
package com.evtetec.cuento.entity.podcast

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity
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
 * The podcast show page as the podcast-show deep link's navigator opens it (PodcastEntityIntents),
 * with the content stand-in: the podcast's hero (layouts/podcast/7001) and its episode
 * (feeds/podcast/7001, the stand-in's audio 6001); the episode card, tapped, opens the audio player
 * on that episode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp", shadows = [ComposeBitmapShadow::class])
class PodcastEntityActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun thePodcastPageShowsItsHeroAndItsEpisodes() {
        val activity = podcastPage()
        var shown = emptyList<String>()
        // Waits only on the episode; the title and count are asserted from the same snapshot, so
        // they must already be shown by then.
        waitUntil(activity) { shown = texts(activity.window.decorView); EPISODE in shown }
        assertTrue(shown.toString(), EPISODE in shown)
        assertTrue(shown.toString(), "City Matters" in shown)
        assertTrue(shown.toString(), "1 Episode" in shown)
    }

    @Test
    fun anEpisodeTappedOpensTheAudioPlayer() {
        val activity = podcastPage()
        // Finds the first node whose text list contains the episode title; this may be a text
        // child rather than the clickable card itself.
        val card = { nodes(activity.window.decorView).firstOrNull { EPISODE in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } } }
        assertTrue(texts(activity.window.decorView).toString(), waitUntil(activity) { card() != null })
        // Drains the intents started during setup, so the next one read is the one the tap starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // Walks up the parents to the nearest node with an OnClick action and invokes that action.
        generateSequence(card()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var started: Intent? = null
        // Uses a longer limit of 10_000 and keeps polling until an activity start is recorded.
        waitUntil(activity, 10_000) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(FullscreenAudioPlayerActivity::class.java.name, started?.component?.className)
        assertEquals("6001", started?.getStringExtra("argument_media_id"))
    }

    private fun podcastPage(): PodcastEntityActivity {
        val intent = PodcastEntityIntents.newIntent(RuntimeEnvironment.getApplication(), "7001")
        return Robolectric.buildActivity(PodcastEntityActivity::class.java, intent).setup().get()
    }

    private companion object {
        /** The episode of the stand-in's feeds/podcast/7001 (audio 6001). */
        const val EPISODE = "Episode 12: the river path reopens"
    }
}
