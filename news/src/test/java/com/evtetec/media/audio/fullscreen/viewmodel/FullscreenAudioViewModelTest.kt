/*
 * Drives FullscreenAudioViewModel through the real player repository over a local WAV file, with a
 * media repository and a progress source defined here in place of the services. The view model is
 * built with its states subscribed first, so the returned list records every state. Each test then
 * sends Initialize followed by Reset and polls with runUntil until the newest recorded state shows
 * the expected player and metadata status. The MediaPlayerHolder is shared by the repository and
 * the assertions, which lets the test check that the exposed player is the held one and that Close
 * clears it.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import android.content.Context
import com.evtetec.media.audio.fullscreen.view.PlayerIntent
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.service.MediaPlayerHolder
import com.evtetec.media.player.localFilePlayerFactory
import com.evtetec.media.player.runUntil
import com.evtetec.media.player.silentWav
import com.evtetec.model.media.Media2
import com.evtetec.model.media.MediaMetadata2
import com.evtetec.model.media.MediaRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.TrackingCategory
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The audio player: an episode opened in the fullscreen audio player plays through the
 * program's player from where the listener left off, shows its title, and stops and releases the
 * player when the screen is dismissed and closed.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenAudioViewModelTest {

    /**
     * The Robolectric application; silentWav writes into its cache folder, and the factory looks
     * files up there by media id.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    private val holder = MediaPlayerHolder()

    /**
     * The factory resolves the media id as a file name in the cache folder; "missing.wav" is never
     * written, so preparing it fails.
     */
    private val factory = localFilePlayerFactory(app)

    /** The episode's metadata as the audio service would load it. */
    private val media = object : MediaRepository {
        // Only "episode.wav" resolves to metadata; any other id fails with NoSuchElementException,
        // which the second test relies on to reach the metadata error.
        override fun loadMedia(mediaId: String, type: String): Single<Media2> =
            if (mediaId == "episode.wav") Single.just(Media2(mediaId, MediaMetadata2("Morning briefing", "Episode 12", null)))
            else Single.error(NoSuchElementException(mediaId))
    }

    /**
     * Every tracking call is discarded.
     */
    private val tracker = object : MviTracker {
        override fun track(identifier: Any, type: TrackingCategory, crumb: Any) = Unit
    }

    /**
     * A null savedProgressMs makes the progress source fail instead of answering, as it does for
     * an episode with no saved position.
     */
    private fun viewModel(savedProgressMs: Int?): Pair<FullscreenAudioViewModel, List<FullscreenAudioPlayerViewState>> {
        val progress = object : ProgressSource {
            override fun getSavedProgress(mediaId: String): Single<Int> =
                savedProgressMs?.let { Single.just(it) } ?: Single.error(NoSuchElementException(mediaId))
        }
        // The error handler throws, so any error routed to it fails the test instead of being
        // swallowed.
        val viewModel = FullscreenAudioViewModel(
            AudioIntentProcessor(PlayerRepositoryImpl(factory, holder), media, progress),
            FullscreenAudioViewStateFactory(),
            FullscreenAudioSideEffectFactory(),
            { throw AssertionError(it) },
            tracker
        )
        val states = mutableListOf<FullscreenAudioPlayerViewState>()
        // Subscribing before any intent is sent means no state is missed; only the first element
        // of each emitted pair is kept.
        viewModel.states().subscribe { states += it.first }
        return viewModel to states
    }

    @Test
    fun anEpisodePlaysFromWhereTheListenerLeftOffAndStopsWhenDismissed() {
        // Four seconds at 8 kHz is 32000 samples, so the saved 2000 ms falls inside the clip.
        silentWav(app, "episode.wav", 4)
        val (viewModel, states) = viewModel(savedProgressMs = 2000)

        viewModel.processIntent(PlayerIntent.Initialize("episode.wav", "audio", emptyMap()))
        viewModel.processIntent(PlayerIntent.Reset)
        // Player and metadata may settle in different states, so the loop waits until the newest
        // state has both; lastOrNull covers the moment before anything is emitted.
        runUntil { states.lastOrNull()?.playerStatus is PlayerState.Active && states.last().contentMetadataStatus is ContentMetadataStatus.Completed }

        assertEquals(
            ContentMetadataStatus.Completed(ContentMetadata("Morning briefing", "Episode 12", null)),
            states.last().contentMetadataStatus
        )
        val player = (states.last().playerStatus as PlayerState.Active).mediaPlayer
        assertTrue(player === holder.player)
        // A position of at least 2000 ms shows that the saved progress was used as the start
        // point.
        assertTrue(player.currentPosition() >= 2000)

        // The screen's play button starts the prepared player.
        player.start()
        runUntil { player.isPlaying }

        // Dismiss only has to stop playback; the player stays held until Close.
        viewModel.processIntent(PlayerIntent.Dismiss)
        runUntil { !player.isPlaying }

        viewModel.processIntent(PlayerIntent.Close)
        // After Close the status returns to Idle and the holder no longer keeps a player.
        runUntil { states.last().playerStatus == PlayerState.Idle }
        assertNull(holder.player)
    }

    @Test
    fun anEpisodeThatCannotBeLoadedShowsAPlayerErrorAndAMetadataError() {
        val (viewModel, states) = viewModel(savedProgressMs = null)

        viewModel.processIntent(PlayerIntent.Initialize("missing.wav", "audio", emptyMap()))
        viewModel.processIntent(PlayerIntent.Reset)
        // The metadata assertion reads the same last state, so it expects the metadata error to be
        // in place by the time the player error arrives.
        runUntil { states.lastOrNull()?.playerStatus is PlayerState.Error }

        assertEquals(ContentMetadataStatus.Error, states.last().contentMetadataStatus)
    }
}
