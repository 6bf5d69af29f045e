package com.evtetec.media.player.creation.repository

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import io.reactivex.s
import io.reactivex.z
import java.lang.ref.WeakReference

interface PlayerRepository {
  /**
   * The default startPosition of -1 requests saved progress where the implementation supports it.
   */
  fun obtain(
    id: String,
    type: String,
    params: Map<String, Any> = emptyMap(),
    mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>? = null,
    startPosition: Int = -1
  ): z<MediaPlayer>

  fun observeEvents(): s<Unit> = s.g0()

  /**
   * Null when no player is currently held.
   */
  fun currentPlayer(): MediaPlayer?

  fun release(keepAlive: Boolean = false)
}
