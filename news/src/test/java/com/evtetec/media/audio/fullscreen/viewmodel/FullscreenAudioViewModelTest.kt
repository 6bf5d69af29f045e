package com.evtetec.media.audio.fullscreen.viewmodel

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import androidx.media.AudioAttributesCompat
import androidx.media3.datasource.DefaultDataSource
import com.evtetec.media.audio.fullscreen.view.PlayerIntent
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.ima.ImaExoPlayer
import com.evtetec.media.player.audio.AudioFocusManager
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.base.DefaultPlayer
import com.evtetec.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.service.MediaPlayerHolder
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.model.PlayerUiConfiguration
import com.evtetec.media.player.thumbnails.core.PlayerThumbnailListener
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.factory.OverrideSourceFactory
import com.evtetec.media.walkman.model.DataSourceInfo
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * The audio player (issue 12): an episode opened in the fullscreen audio player plays through the
 * program's player from where the listener left off, shows its title, and stops and releases the
 * player when the screen is dismissed and closed.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenAudioViewModelTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val holder = MediaPlayerHolder()

    /** Four seconds of 16-bit mono silence at 8 kHz as a WAV file. */
    private fun episode(): File {
        val samples = 32000
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        data.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        return File(app.cacheDir, "episode.wav").apply { writeBytes(data.array()) }
    }

    /** The program's player over the ExoPlayer wrapper, for the file the media id names. */
    private val factory = object : MediaPlayerFactory {
        override fun create(id: String, type: String, params: Map<String, Any>): Single<MediaPlayer> =
            Single.fromCallable {
                val id3 = SimpleId3FrameSource()
                val walkman = ImaExoPlayer(app, id3, DefaultDataSource.Factory(app), OverrideSourceFactory(id3))
                val source = DataSourceInfo(
                    Uri.fromFile(File(app.cacheDir, id)).toString(),
                    WalkmanPlayer.StreamFormat.PROGRESSIVE, null, null, id, null
                )
                DefaultPlayer(
                    PlayerConfigurationInfo(source, ControlConfiguration.ALL),
                    walkman, emptyList(), null, null, null, PlayerUiConfiguration(),
                    AudioFocusPolicy.AUDIO_FOCUS_ALWAYS,
                    AudioFocusManager(app.getSystemService(AudioManager::class.java), AudioAttributesCompat.CONTENT_TYPE_MUSIC),
                    id, PlayerThumbnailListener()
                )
            }
    }

    /** The episode's metadata as the audio service would load it. */
    private val media = object : MediaRepository {
        override fun loadMedia(mediaId: String, type: String): Single<Media2> =
            if (mediaId == "episode.wav") Single.just(Media2(mediaId, MediaMetadata2("Morning briefing", "Episode 12", null)))
            else Single.error(NoSuchElementException(mediaId))
    }

    private val tracker = object : MviTracker {
        override fun track(identifier: Any, type: TrackingCategory, crumb: Any) = Unit
    }

    private fun viewModel(savedProgressMs: Int?): Pair<FullscreenAudioViewModel, List<FullscreenAudioPlayerViewState>> {
        val progress = object : ProgressSource {
            override fun getSavedProgress(mediaId: String): Single<Int> =
                savedProgressMs?.let { Single.just(it) } ?: Single.error(NoSuchElementException(mediaId))
        }
        val viewModel = FullscreenAudioViewModel(
            AudioIntentProcessor(PlayerRepositoryImpl(factory, holder), media, progress),
            FullscreenAudioViewStateFactory(),
            FullscreenAudioSideEffectFactory(),
            { throw AssertionError(it) },
            tracker
        )
        val states = mutableListOf<FullscreenAudioPlayerViewState>()
        viewModel.states().subscribe { states += it.first }
        return viewModel to states
    }

    /** ExoPlayer works on its own thread against Robolectric's clock, so time is advanced until [done]. */
    private fun runUntil(done: () -> Boolean) {
        repeat(3000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anEpisodePlaysFromWhereTheListenerLeftOffAndStopsWhenDismissed() {
        episode()
        val (viewModel, states) = viewModel(savedProgressMs = 2000)

        viewModel.processIntent(PlayerIntent.Initialize("episode.wav", "audio", emptyMap()))
        viewModel.processIntent(PlayerIntent.Reset)
        runUntil { states.lastOrNull()?.playerStatus is PlayerState.Active && states.last().contentMetadataStatus is ContentMetadataStatus.Completed }

        assertEquals(
            ContentMetadataStatus.Completed(ContentMetadata("Morning briefing", "Episode 12", null)),
            states.last().contentMetadataStatus
        )
        val player = (states.last().playerStatus as PlayerState.Active).mediaPlayer
        assertTrue(player === holder.player)
        assertTrue(player.currentPosition() >= 2000)

        // The screen's play button starts the prepared player.
        player.start()
        runUntil { player.isPlaying }

        viewModel.processIntent(PlayerIntent.Dismiss)
        runUntil { !player.isPlaying }

        viewModel.processIntent(PlayerIntent.Close)
        runUntil { states.last().playerStatus == PlayerState.Idle }
        assertNull(holder.player)
    }

    @Test
    fun anEpisodeThatCannotBeLoadedShowsAPlayerErrorAndAMetadataError() {
        val (viewModel, states) = viewModel(savedProgressMs = null)

        viewModel.processIntent(PlayerIntent.Initialize("missing.wav", "audio", emptyMap()))
        viewModel.processIntent(PlayerIntent.Reset)
        runUntil { states.lastOrNull()?.playerStatus is PlayerState.Error }

        assertEquals(ContentMetadataStatus.Error, states.last().contentMetadataStatus)
    }
}
