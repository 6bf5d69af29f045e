/*
 * Decorates another player factory: each player it creates is wrapped in a MediaSessionPlayer that
 * owns and releases the shared session, and the session's callback is pointed at the new wrapper.
 */
package com.evtetec.media.player.mediasession

import android.support.v4.media.session.MediaSessionCompat
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal class MediaSessionPlayerFactory(private val mediaPlayerFactory: MediaPlayerFactory,
                                         private val mediaSession: MediaSessionCompat) : MediaPlayerFactory {
    override fun create(id: String, type: String, params: Map<String, Any>): Single<MediaPlayer> {
        // Switching to the main thread before map means the wrap and setCallback both run on the
        // main thread.
        return mediaPlayerFactory.create(id, type, params).observeOn(AndroidSchedulers.mainThread()).map { player ->
            MediaSessionPlayer(player, mediaSession, releaseMediaSession = true).also {
                mediaSession.setCallback(PlayerSessionCallback(it))
            }
        }
    }
}
