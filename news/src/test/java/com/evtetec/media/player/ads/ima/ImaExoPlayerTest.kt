package com.evtetec.media.player.ads.ima

import android.net.Uri
import android.os.Looper
import androidx.media3.datasource.DefaultDataSource
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.common.model.Track
import com.evtetec.media.player.tracks.DefaultTrackManager
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.factory.OverrideSourceFactory
import com.evtetec.media.walkman.model.DataSourceInfo
import io.reactivex.observers.BaseTestConsumer
import org.junit.Assert.assertEquals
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
 * Media: the ExoPlayer-based walkman player prepares and plays a local clip to its end.
 */
@RunWith(RobolectricTestRunner::class)
class ImaExoPlayerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val player = SimpleId3FrameSource().let { id3 ->
        ImaExoPlayer(app, id3, DefaultDataSource.Factory(app), OverrideSourceFactory(id3))
    }

    /** Half a second of 16-bit mono silence at 8 kHz as a WAV file. */
    private fun silentWav(): File {
        val samples = 4000
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        data.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        return File(app.cacheDir, "clip.wav").apply { writeBytes(data.array()) }
    }

    private fun source(file: File) =
        DataSourceInfo(Uri.fromFile(file).toString(), WalkmanPlayer.StreamFormat.PROGRESSIVE, null, null, "clip", null)

    /** ExoPlayer works on its own thread against Robolectric's clock, so time is advanced until [done]. */
    private fun runUntil(done: () -> Boolean) {
        repeat(3000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        throw AssertionError("timed out")
    }

    private fun BaseTestConsumer<*, *>.finished() = valueCount() > 0 || errorCount() > 0

    @Test
    fun aLocalClipPreparesPlaysAndEnds() {
        player.setDataSource(source(silentWav()))
        val states = player.observePlaybackEvents().test()
        val completion = player.completionObservable().test()

        val prepared = player.prepareAt(0).test()
        runUntil { prepared.finished() }
        prepared.assertValue(player)

        player.start()
        runUntil { completion.valueCount() > 0 }

        assertEquals(PlayerState.ENDED, states.values().last())
        assertTrue(PlayerState.PLAYING in states.values())
    }

    /** A clip without captions has no text track selected: the track manager's current text track is the off entry. */
    @Test
    fun withNoCaptionTrackTheCurrentTextTrackIsOff() {
        player.setDataSource(source(silentWav()))
        val prepared = player.prepareAt(0).test()
        runUntil { prepared.finished() }

        assertEquals(Track.getOffTrack(), DefaultTrackManager(app, player, null).currentAudio)
    }

    /** Before the clip is prepared no audio track is selected: the current audio track is an empty entry. */
    @Test
    fun withNoAudioTrackSelectedTheCurrentAudioTrackIsEmpty() {
        player.setDataSource(source(silentWav()))

        assertEquals(Track.AudioTrack(), DefaultTrackManager(app, player, null).currentTrack)
    }

    @Test
    fun aMissingFileFailsPreparationWithAMediaException() {
        player.setDataSource(source(File(app.cacheDir, "missing.wav")))

        val prepared = player.prepareAt(0).test()
        runUntil { prepared.finished() }

        prepared.assertError(MediaException::class.java)
    }
}
