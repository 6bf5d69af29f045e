package com.evtetec.media.ui.feature.controls.transport

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.media.AudioAttributesCompat
import androidx.media3.datasource.DefaultDataSource
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.ima.ImaExoPlayer
import com.evtetec.media.player.audio.AudioFocusManager
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.base.DefaultPlayer
import com.evtetec.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.service.MediaPlayerHolder
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.model.PlayerUiConfiguration
import com.evtetec.media.player.thumbnails.core.PlayerThumbnailListener
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.core.MediaPlayerFeatureViewModel
import com.evtetec.media.ui.feature.core.PlayerViewBinder
import com.evtetec.media.ui.feature.core.actions.PauseAction
import com.evtetec.media.ui.feature.core.actions.PlayAction
import com.evtetec.media.ui.feature.core.tracker.PlayerTracker
import com.evtetec.media.ui.feature.core.viewmodel.PlayerViewModelImpl
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlReceiver
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlType
import com.evtetec.media.ui.feature.pictureinpicture.receiver.registerMediaControlReceiver
import com.evtetec.media.ui.feature.pictureinpicture.receiver.toRemoteAction
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.factory.OverrideSourceFactory
import com.evtetec.media.walkman.model.DataSourceInfo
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
 * Player controls (issue 12): the player view model loads a local clip into the ExoPlayer-based
 * player, and the transport controls' play and pause actions drive it.
 */
@RunWith(RobolectricTestRunner::class)
class TransportViewModelTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val holder = MediaPlayerHolder()
    private val starts = mutableListOf<PlaybackStartReason>()
    private val events = mutableListOf<Action2>()

    /** A feature beside the others that only records the actions the player view model hands out. */
    private val recorder = object : ViewModelLifecycle {
        override fun onEvent(event: Action2) { events += event }
        override fun bind(parent: FeatureViewModel) = Unit
        override fun unbind() = Unit
    }

    /** The analytics side of the player feature: only the start reasons are kept. */
    private val tracker = object : PlayerTracker {
        override fun setOrigin(videoPlayerOrigin: String) = Unit
        override fun trackEvent(type: PlaybackStartReason) { starts += type }
        override fun onPlaybackStarted() = Unit
        override fun setLive(isLive: Boolean) = Unit
        override fun onPlaybackEnded() = Unit
        override fun onPlaybackPaused() = Unit
    }

    /** Two seconds of 16-bit mono silence at 8 kHz as a WAV file. */
    private fun silentWav(): File {
        val samples = 16000
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        data.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        return File(app.cacheDir, "clip.wav").apply { writeBytes(data.array()) }
    }

    /** Builds the program's player over the ExoPlayer wrapper for the file named by the media id. */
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
                    walkman,
                    emptyList(),
                    null,
                    null,
                    null,
                    PlayerUiConfiguration(),
                    AudioFocusPolicy.AUDIO_FOCUS_ALWAYS,
                    AudioFocusManager(
                        app.getSystemService(AudioManager::class.java),
                        AudioAttributesCompat.CONTENT_TYPE_MUSIC
                    ),
                    id,
                    PlayerThumbnailListener()
                )
            }
    }

    /** The views the player renders into; the view binder holds them only weakly. */
    private val surface = SurfaceView(app)
    private val subtitles = View(app)
    private val adViews = FrameLayout(app)

    private fun playerViewModel(): PlayerViewModelImpl {
        val binder = PlayerViewBinder()
        val feature = MediaPlayerFeatureViewModel(PlayerRepositoryImpl(factory, holder), binder, tracker)
        return PlayerViewModelImpl(binder, feature, setOf(TransportViewModel(stepSeekIntervalMs = 500), recorder)).also {
            it.attachViews(surface, subtitles, adViews)
        }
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

    private fun PlayerViewModelImpl.status() = viewStateFlow.value.player.status

    @Test
    fun theTransportControlsPauseAndResumeTheLoadedClip() {
        silentWav()
        val viewModel = playerViewModel()

        viewModel.sendEvent(PlayerActions.LoadContent("player", "clip.wav", "video", emptyMap()))
        runUntil { viewModel.status() == PlayerState.PLAYING }
        assertEquals(listOf(PlaybackStartReason.MANUAL), starts)
        assertEquals("clip.wav", viewModel.id)
        assertTrue(events.any { it is PlayerActions.AttachPlayer })

        viewModel.sendEvent(PauseAction)
        runUntil { viewModel.status() == PlayerState.PAUSED }
        assertTrue(holder.player?.isPlaying == false)

        viewModel.sendEvent(PlayAction)
        runUntil { viewModel.status() == PlayerState.ENDED }
    }

    @Test
    fun aClipThatCannotBeLoadedReleasesThePlayer() {
        val viewModel = playerViewModel()

        viewModel.sendEvent(PlayerActions.LoadContent("player", "missing.wav", "video", emptyMap()))
        runUntil { events.any { it is PlayerActions.PlayerError } }

        assertNull(holder.player)
        assertTrue(events.none { it is PlayerActions.AttachPlayer })
    }

    @Test
    fun thePictureInPicturePauseAndPlayActionsDriveThePlayer() {
        silentWav()
        val viewModel = playerViewModel()
        // As the picture-in-picture companion does while the PiP window is open.
        MediaControlReceiver { viewModel.sendEvent(it) }.registerMediaControlReceiver(app)

        viewModel.sendEvent(PlayerActions.LoadContent("player", "clip.wav", "video", emptyMap()))
        runUntil { viewModel.status() == PlayerState.PLAYING }

        MediaControlType.PAUSE.toRemoteAction(app).actionIntent.send()
        runUntil { viewModel.status() == PlayerState.PAUSED }

        MediaControlType.PLAY.toRemoteAction(app).actionIntent.send()
        runUntil { viewModel.status() == PlayerState.ENDED }
    }
}
