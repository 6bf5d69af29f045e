/*
 * Keeps at most one media player in MediaPlayerHolder and returns it as a Single. obtain reuses
 * the held player when the media id and cast state match the last request. Otherwise it clears the
 * old player, resolves a start position, creates a player, stores it, notifies the listener and
 * prepares it. release drops the player unless keepAlive is set.
 */
package com.evtetec.media.player.creation.repository

import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.player.creation.repository.service.MediaPlayerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import java.lang.ref.WeakReference
import kotlin.math.max

class PlayerRepositoryImpl(
  private val mediaPlayerFactory: MediaPlayerFactory,
  private val mediaPlayerService: MediaPlayerHolder,
  private val castConnectionService: CastState? = null,
  private val mediaProgressService: ProgressSource? = null
) : PlayerRepository {

  /**
   * Id of the last requested media; with castConnected it decides whether obtain may reuse the
   * held player.
   */
  private var currentMediaId: String? = null
  private var castConnected: Boolean = false

  override fun obtain(
    id: String,
    type: String,
    params: Map<String, Any>,
    mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>?,
    startPosition: Int
  ): Single<MediaPlayer> {

    val isCastConnected = castConnectionService?.isConnected() == true
    val currentPlayer = mediaPlayerService.player

    // Reuse the current player when the same media is requested and the cast state is unchanged
    if (currentPlayer != null && currentMediaId == id && castConnected == isCastConnected) {
      return Single.just(currentPlayer)
    }

    // Recorded before creation starts, so the next call compares against this request even if
    // creation fails.
    castConnected = isCastConnected
    currentMediaId = id

    if (currentPlayer != null) {
      mediaPlayerService.clearPlayer()
    }

    // Saved progress is used only for a negative position when a progress source exists, and a
    // failed lookup starts at 0; otherwise negatives clamp to 0, e.g. -1 gives 0 and 1500 stays
    // 1500.
    val positionSingle = if (startPosition < 0 && mediaProgressService != null) {
      mediaProgressService.getSavedProgress(id)
        .onErrorReturnItem(0)
    } else {
      Single.just(max(startPosition, 0))
    }

    // Storing, announcing and preparing the player run on the main thread, and the returned Single
    // emits whatever prepare emits.
    return positionSingle.flatMap { position ->
      mediaPlayerFactory.create(id, type, params)
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { player ->
          mediaPlayerService.player = player
          mediaPlayerViewsProvider?.get()?.onPlayerReady(player)
          player.prepare(position)
        }
    }
  }

  override fun currentPlayer(): MediaPlayer? = mediaPlayerService.player

  override fun release(keepAlive: Boolean) {
    // With keepAlive the player and remembered id stay, so a later obtain for the same media can
    // still reuse it.
    if (keepAlive) return
    currentMediaId = null
    mediaPlayerService.clearPlayer()
  }
}
