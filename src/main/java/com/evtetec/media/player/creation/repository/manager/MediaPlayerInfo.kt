/*
 * Describes one player's creation: the media id, a subject delivering the player, the subscription
 * LruPlayerCache disposes on eviction or release, and the player, null until assigned.
 */
package com.evtetec.media.player.creation.repository.manager

import com.evtetec.media.player.MediaPlayer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject

data class MediaPlayerInfo(
  val mediaId: String,
  val mediaPlayerSubject: SingleSubject<MediaPlayer>,
  val playerCreationDisposable: Disposable,
  var mediaPlayer: MediaPlayer? = null
) {
  override fun toString(): String {
    return "MediaPlayerInfo(mediaId=$mediaId, mediaPlayerSubject=$mediaPlayerSubject, playerCreationDisposable=$playerCreationDisposable, mediaPlayer=$mediaPlayer)"
  }
}
