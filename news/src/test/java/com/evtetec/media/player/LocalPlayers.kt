package com.evtetec.media.player

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import androidx.media.AudioAttributesCompat
import androidx.media3.datasource.DefaultDataSource
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.ima.ImaExoPlayer
import com.evtetec.media.player.audio.AudioFocusManager
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.base.DefaultPlayer
import com.evtetec.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.model.PlayerUiConfiguration
import com.evtetec.media.player.thumbnails.core.PlayerThumbnailListener
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.factory.OverrideSourceFactory
import com.evtetec.media.walkman.model.DataSourceInfo
import io.reactivex.Single
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Test helpers shared by the player tests: local media files and the program's player over them. */

/** [seconds] of 16-bit mono silence at 8 kHz as a WAV file named [name] in the cache folder. */
fun silentWav(app: Context, name: String, seconds: Int): File {
    val samples = 8000 * seconds
    val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
    data.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
    data.put("data".toByteArray()).putInt(samples * 2)
    return File(app.cacheDir, name).apply { writeBytes(data.array()) }
}

/** Builds the program's player over the ExoPlayer wrapper for the cached file the media id names, with [ads] as its ads manager and [plugins] as its plugins. */
fun localFilePlayerFactory(app: Context, ads: AdController? = null, plugins: List<PlayerPlugin> = emptyList()) = object : MediaPlayerFactory {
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
                walkman, plugins, ads, null, null, PlayerUiConfiguration(),
                AudioFocusPolicy.AUDIO_FOCUS_ALWAYS,
                AudioFocusManager(app.getSystemService(AudioManager::class.java), AudioAttributesCompat.CONTENT_TYPE_MUSIC),
                id, PlayerThumbnailListener()
            )
        }
}

/** ExoPlayer works on its own thread against Robolectric's clock, so time is advanced until [done], no faster than real time so that its thread keeps up. */
fun runUntil(done: () -> Boolean) {
    repeat(30000) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
