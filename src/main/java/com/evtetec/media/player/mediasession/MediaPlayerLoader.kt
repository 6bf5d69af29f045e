/*
 * Supplies players by way of the playback service. obtain() first waits for the browser
 * connection, then asks the service to play the requested media id unless the holder's latest
 * player already has that id. It then takes the first player the holder emits. The holder keeps
 * pairs of id and player: the first element identifies the media and the second is the player
 * handed out. release() drops the service connection unless keepAlive is set.
 */
package com.evtetec.media.player.mediasession

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.player.creation.repository.PlayerRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

class MediaPlayerLoader(private val mediaPlaybackServiceConnector: MediaBrowserConnector,
                                 private val mediaPlayerInstanceHolder: PlayerInstanceHolder) : PlayerRepository {
    override fun currentPlayer(): MediaPlayer? = mediaPlayerInstanceHolder.latestPlayer?.second

    override fun release(keepAlive: Boolean) {
        if (keepAlive) {
            return
        }

        mediaPlaybackServiceConnector.disconnect()
    }

    /**
     * No events are ever emitted; the stream completes at once.
     */
    override fun observeEvents(): Observable<Unit> = Observable.empty()

    override fun obtain(id: String,
                        type: String,
                        params: Map<String, Any>,
                        mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>?,
                        startPosition: Int): Single<com.evtetec.media.player.MediaPlayer> =
            mediaPlaybackServiceConnector.connect()
                    .andThen(Completable.fromAction {
                        val currentId = mediaPlayerInstanceHolder.latestPlayer?.first

                        // When the id matches the latest player, no play request is sent and the
                        // holder is not reset.
                        if (currentId != id) {
                            mediaPlayerInstanceHolder.reset()

                            // If the controller is not there, no request is sent, and the wait
                            // below relies only on what the holder emits.
                            mediaPlaybackServiceConnector.getTransportControls()?.run {
                                playFromMediaId(id, createMediaBundle(type, params, startPosition))
                            }
                        }
                    })
                    .andThen(Observable.defer {
                        // Deferred so the holder is subscribed to only after the reset and the
                        // play request have run. take(1) with singleOrError yields the first
                        // player, or an error if the stream completes empty. The result is
                        // delivered on the main thread.
                        mediaPlayerInstanceHolder.observePlayers().map { it.second }
                    })
                    .take(1)
                    .singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
}
