/*
 * Runs audio playback behind a MediaSessionCompat that browser clients reach through an empty
 * root. A play or prepare command with a media id and a type in its extras builds a player through
 * the factory while metadata and album art load in parallel. Once both arrive, session metadata is
 * set, the player may start, and it is published to the holder. Each player gets its own
 * MediaNotificationManager, whose state updates reach notificationCallback, which moves the
 * service in and out of the foreground. Failures publish an error to the holder and stop the
 * service.
 */
package com.evtetec.media.player.mediasession

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.skipBackward
import com.evtetec.media.player.skipForward
import com.evtetec.model.media.Media2
import com.evtetec.model.media.MediaRepository
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MediaPlaybackService : MediaBrowserServiceCompat(), HasAndroidInjector {
    @Inject
    lateinit var mediaPlayerInstanceHolder: PlayerInstanceHolder

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var contentIntentProvider: ContentIntentProvider

    @Inject
    lateinit var analytics: PlaybackCallback

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var notificationHelper: NotificationPermissions

    private lateinit var mediaSession: MediaSessionCompat
    private var sessionPlayer: MediaSessionPlayer? = null
    /**
     * Tracks whether startForeground has been called, so repeated updates neither promote the
     * service again nor demote it twice.
     */
    private var isForegroundService = false

    private val compositeDisposable = CompositeDisposable()

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    private val notificationCallback = object : NotificationCallback {
        override fun clear() {
            stopForeground(true)
            isForegroundService = false
            stopSelf()
        }

        override fun update(isPlaying: Boolean, notification: Notification, notificationId: Int) {
            if (isPlaying && !isForegroundService) {
                // Starting the service as well as binding it keeps it alive after clients unbind,
                // before it is promoted with startForeground.
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@MediaPlaybackService.javaClass)
                )

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    startForeground(notificationId, notification)
                } else {
                    startForeground(
                        notificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                }

                isForegroundService = true

            } else if (!isPlaying && isForegroundService) {
                isForegroundService = false
                // Passing false keeps the notification on screen while paused so the user can
                // resume from it; only the teardown paths remove it.
                stopForeground(false)
            }
        }
    }

    private fun createSessionCallback() = object : SessionCallbackBase() {
        override fun onStop() {
            // The holder publishes an empty entry and the service stops, then super stops the
            // current player.
            mediaPlayerInstanceHolder.reset()
            stopForegroundAndSelf()
            super.onStop()
        }

        override fun getPlayer(): MediaSessionPlayer? = sessionPlayer

        override fun onFastForward() {
            val skipIncrement = resources.getInteger(MediaSessionIds.skipIncrementSecondsId)
            getPlayer()?.skipForward(skipIncrement)
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            loadAndPlay(mediaId, extras, true)
        }

        override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
            loadAndPlay(mediaId, extras, false)
        }

        override fun onRewind() {
            val skipIncrement = resources.getInteger(MediaSessionIds.skipIncrementSecondsId)
            getPlayer()?.skipBackward(skipIncrement)
        }
    }

    private fun loadAndPlay(mediaId: String?, extras: Bundle?, shouldStart: Boolean) {
        val type = extras.getMediaType()
        // A command with no media id, or no type in its extras, is silently ignored.
        if (mediaId != null && type != null) {
            val playerSingle = createPlayerSingle(mediaId, type, extras.getParams(), extras.getStartPosition())
            // A metadata failure falls back to a bare Media2 holding only the id and no artwork,
            // so only player failures reach onPlaybackError; artwork loads on the io thread and
            // only for a non-empty thumbnail URL.
            val mediaSingle = mediaRepository.loadMedia(mediaId, "audio")
                .map { media -> media to media.thumbnail?.url?.takeIf { it.isNotEmpty() }?.let { loadAlbumArt(this@MediaPlaybackService, it) } }
                .subscribeOn(Schedulers.io())
                .onErrorReturn { Media2(id = mediaId) to null }
                .observeOn(AndroidSchedulers.mainThread())

            // zip waits for both the prepared player and the metadata, so the duration passed to
            // setMediaMetadata comes from the player after prepare.
            val disposable = Single.zip(playerSingle, mediaSingle,
                BiFunction<MediaPlayer, Pair<Media2, Bitmap?>, MediaPlayer> { player, (media, thumbnail) ->
                    mediaSession.setMediaMetadata(mediaId, player.duration, media.metadata?.title, media.metadata?.subtitle, thumbnail)
                    player
                }).subscribe(
                { player: MediaPlayer ->
                    if (shouldStart) {
                        // A prepare request leaves the player prepared but not started.
                        player.start()
                    }
                    mediaPlayerInstanceHolder.publishPlayer(mediaId, player)
                },
                { e: Throwable ->
                    onPlaybackError(e)
                }
            )
            // Kept so that onDestroy can dispose of a load still in flight.
            compositeDisposable.add(disposable)
        }
    }

    private fun createPlayerSingle(
        mediaId: String,
        type: String,
        params: Map<String, Any>,
        startPosition: Int
    ): Single<MediaPlayer> {
        // Switching to the main thread before flatMap makes startPlayback, which touches the
        // session and the current player, run there.
        return mediaPlayerFactory.create(mediaId, type, params)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { startPlayback(mediaId, type, params, startPosition, it) }
    }

    private fun startPlayback(
        mediaId: String,
        type: String,
        params: Map<String, Any>,
        startPosition: Int,
        sourcePlayer: MediaPlayer
    ): SingleSource<MediaPlayer> {
        // The same media id always yields the same notification id, so replaying it replaces its
        // notification; for example, "abc" hashes to 96354.
        val notificationId = mediaId.hashCode()
        val contentIntent = contentIntentProvider.createPendingIntent(mediaId, type, params, notificationId)

        // A new manager per player; the lambda below captures it, so this player's states drive
        // only this notification.
        val notificationManager = MediaNotificationManager(
            context = this@MediaPlaybackService,
            mediaSession = mediaSession,
            callback = notificationCallback,
            notificationId = notificationId,
            activityIntent = contentIntent,
            notificationHelper
        )
        // The wrapper sends session playback states to the notification manager; its errors
        // publish the error and stop the service but, unlike onPlaybackError, set no error state
        // on the session.
        val newPlayer = MediaSessionPlayer(
            mediaPlayer = sourcePlayer,
            mediaSession = mediaSession,
            stateUpdateHandler = { mediaSessionPlaybackState ->
                notificationManager.update(mediaSessionPlaybackState)
            },
            errorHandler = { emitErrorStateAndStop(it) }
        )

        analytics.onFailed()
        // Release the previous player before the new one takes its place.
        sessionPlayer.stopAndRelease()
        sessionPlayer = newPlayer

        // The Single returned here is what playerSingle emits, so the zip also waits for prepare
        // at startPosition.
        return newPlayer.prepare(startPosition)
    }

    override fun onCreate() {
        super.onCreate()

        // Injection has to run before the session callback or analytics use any injected field.
        AndroidInjection.inject(this)

        mediaSession = MediaSessionCompat(baseContext, "MediaPlaybackService").apply {
            setCallback(createSessionCallback())
        }
        // Setting sessionToken in onCreate lets MediaBrowserServiceCompat give the session to
        // connecting clients.
        sessionToken = mediaSession.sessionToken

        analytics.onReleased()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The holder is reset first, so observers see no player before it is released; the later
        // dispose drops any pending load.
        mediaPlayerInstanceHolder.reset()
        sessionPlayer?.release()
        mediaSession.release()
        compositeDisposable.dispose()

        analytics.onFailed()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        // Every client gets the same empty root: it can connect to the session but has nothing to
        // browse.
        return BrowserRoot(EMPTY_ROOT_ID, null)
    }

    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        if (parentId == EMPTY_ROOT_ID) {
            result.sendResult(null)
        }
    }

    private fun emitErrorStateAndStop(error: Throwable) {
        // Only the first error is kept, because publishError does nothing once the holder's
        // subject already holds a throwable.
        mediaPlayerInstanceHolder.publishError(error)
        stopForegroundAndSelf()
    }

    private fun onPlaybackError(error: Throwable) {
        // The session's error state is set first so controllers see the failure before the service
        // stops.
        mediaSession.setErrorPlaybackState(error)
        emitErrorStateAndStop(error)
    }

    private fun stopForegroundAndSelf() {
        // Passing true also removes the notification, unlike the pause path in
        // notificationCallback.
        stopForeground(true)
        isForegroundService = false
        stopSelf()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Swiping the app away from recents stops playback and the service.
        sessionPlayer?.stop()
        stopForegroundAndSelf()
    }

    companion object {
        const val EMPTY_ROOT_ID = "com.evtetec.media.player.mediasession.EMPTY_ROOT_ID"
    }
}
