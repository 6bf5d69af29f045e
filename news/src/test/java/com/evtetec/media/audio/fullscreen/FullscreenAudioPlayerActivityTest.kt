package com.evtetec.media.audio.fullscreen

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.AudioFullscreenNavigation
import com.evtetec.media.player.mediasession.MediaPlaybackService
import com.evtetec.navigation.Arguments
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A podcast episode as the podcast-episode deep link's navigator opens it: the audio player
 * (injected through the real Application's graph) loads the episode from the content stand-in and
 * shows its title and its show. Robolectric does not start bound services, so the test hands the
 * player the playback service's binder as the system would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class FullscreenAudioPlayerActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theEpisodeOpensInThePlayerWithItsTitle() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlaybackService::class.java),
            service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE))
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AudioFullscreenNavigation(host, "news").navigate(Arguments.PaywallArguments("6001"))
        val player = Robolectric.buildActivity(FullscreenAudioPlayerActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val episode = player.findViewById<TextView>(FullscreenViewIds.subtitleText)
        waitUntil { episode.text.isNotEmpty() }
        assertEquals("Episode 12: the river path reopens", episode.text.toString())
        assertEquals("City Matters", player.findViewById<TextView>(FullscreenViewIds.titleText).text.toString())
    }
}
