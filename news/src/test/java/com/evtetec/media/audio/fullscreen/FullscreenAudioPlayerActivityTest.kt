package com.evtetec.media.audio.fullscreen

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.DeviceAudioTrackShadow
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.AudioFullscreenNavigation
import com.evtetec.media.player.mediasession.MediaPlaybackService
import com.evtetec.media.player.mediasession.MediaSessionServiceControlsShadow
import com.evtetec.media.player.mediasession.MediaSessionServiceControllerShadow
import com.evtetec.media.player.mediasession.MediaSessionServiceShadow
import com.evtetec.navigation.Arguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
@Config(application = AbcNewsBaseApplication::class, shadows = [DeviceAudioTrackShadow::class])
class FullscreenAudioPlayerActivityTest {

    @get:Rule val server = ContentServerRule()

    /** Opens episode 6001 in the audio player; returns the playback service and the player screen. */
    private fun openEpisode(): Pair<MediaPlaybackService, FullscreenAudioPlayerActivity> {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlaybackService::class.java),
            service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE))
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AudioFullscreenNavigation(host, "news").navigate(Arguments.PaywallArguments("6001"))
        return service to Robolectric.buildActivity(FullscreenAudioPlayerActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
    }

    @Test
    fun theEpisodeOpensInThePlayerWithItsTitle() {
        val player = openEpisode().second

        val episode = player.findViewById<TextView>(FullscreenViewIds.titleText)
        waitUntil { episode.text.isNotEmpty() }
        assertEquals("Episode 12: the river path reopens", episode.text.toString())
        assertEquals("City Matters", player.findViewById<TextView>(FullscreenViewIds.subtitleText).text.toString())
    }

    /** The session's shadows carry the player's play request to the service, as the system's session service does. */
    @Test
    @Config(shadows = [MediaSessionServiceShadow::class, MediaSessionServiceControllerShadow::class, MediaSessionServiceControlsShadow::class])
    fun playPausePausesThePlayingEpisodeAndPlaysItAgain() {
        val (service, player) = openEpisode()
        val button = player.findViewById<View>(FullscreenViewIds.playButton)
        val playing = { service.mediaPlayerInstanceHolder.latestPlayer?.second?.isPlaying == true }
        assertTrue(waitUntil(player) { button.isEnabled && button.visibility == View.VISIBLE && playing() })

        button.performClick()
        assertTrue(waitUntil(player) { !playing() })
        button.performClick()
        assertTrue(waitUntil(player) { playing() })
    }

    /** The seek bar's secondary progress shows how much of the episode is buffered: the stand-in's file loads whole. */
    @Test
    @Config(shadows = [MediaSessionServiceShadow::class, MediaSessionServiceControllerShadow::class, MediaSessionServiceControlsShadow::class])
    fun theSeekBarShowsTheWholeEpisodeBuffered() {
        val seekBar = openEpisode().second.findViewById<SeekBar>(FullscreenViewIds.seekBar)
        assertTrue("${seekBar.secondaryProgress} of ${seekBar.max}", waitUntil { seekBar.max > 0 && seekBar.secondaryProgress == seekBar.max })
    }

    /** The toolbar's close button closes the player, as the back key does. */
    @Test
    @Config(shadows = [MediaSessionServiceShadow::class, MediaSessionServiceControllerShadow::class, MediaSessionServiceControlsShadow::class])
    fun theCloseButtonClosesThePlayer() {
        val player = openEpisode().second
        val close = player.findViewById<View>(FullscreenViewIds.backButton)
        assertTrue(waitUntil(player) { close.hasOnClickListeners() && player.findViewById<View>(FullscreenViewIds.playButton).isEnabled })
        close.performClick()
        assertTrue(waitUntil(player) { player.isFinishing })
    }
}
