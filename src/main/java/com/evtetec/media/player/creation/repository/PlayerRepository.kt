/*
 * Contract for obtaining, inspecting and releasing the current media player; the event stream is
 * optional and by default completes without emitting.
 */
package com.evtetec.media.player.creation.repository

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference

interface PlayerRepository {
  /**
   * The default start position of -1 is negative, which PlayerRepositoryImpl reads as no explicit
   * position.
   */
  fun obtain(
    id: String,
    type: String,
    params: Map<String, Any> = emptyMap(),
    mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>? = null,
    startPosition: Int = -1
  ): Single<MediaPlayer>

  fun observeEvents(): Observable<Unit> = Observable.empty()

  fun currentPlayer(): MediaPlayer?

  fun release(keepAlive: Boolean = false)
}
