/*
 * Maps transport actions onto the player and does nothing while no player is set. StartSeek
 * records whether playback was running, then pauses. Scrub positions go only to the thumbnail
 * manager. CompleteSeek and step seeks jump to the target, restart playback if it had been
 * running, run the seek completable and push the position to the parent as progress.
 * wasPlayingBeforeSeek links a StartSeek to the later CompleteSeek, so a CompleteSeek uses
 * whatever value the last StartSeek or step left.
 */
package com.evtetec.media.ui.feature.controls.transport

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ProgressStateModifier
import com.evtetec.media.ui.feature.core.actions.PauseAction
import com.evtetec.media.ui.feature.core.actions.PlayAction
import io.reactivex.rxkotlin.plusAssign

class TransportViewModel(
  private val stepSeekIntervalMs: Int
) : BaseFeatureViewModel() {

  private var wasPlayingBeforeSeek = false

  private fun showThumbnailAt(position: Int) {
    player?.thumbnailManager?.onPositionChanged(position)
  }

  private fun seekTo(position: Int) {
    player?.run {
      seekTo(position)
      if (wasPlayingBeforeSeek) {
        start()
      }
      disposables += seekCompletable(position).subscribe()
      parent.applyModifier(
        ProgressStateModifier(position)
      )
    }
  }

  private fun beginScrub() {
    player?.run {
      wasPlayingBeforeSeek = this.isPlaying
      pause()
      seekStarted()
    }
  }

  private fun stepSeek(forward: Boolean) {
    player?.run {
      wasPlayingBeforeSeek = this.isPlaying
      // With a 10000 interval and a current position of 4000, stepping back computes -6000, which
      // is clamped to 0, while stepping forward gives 14000.
      val intervalMultiplier = if (forward) 1 else -1
      // Calls the view model's seekTo, not the player's
      this@TransportViewModel.seekTo((currentPosition() + stepSeekIntervalMs * intervalMultiplier).coerceAtLeast(0))
    }
  }

  override fun onEvent(event: Action2) {
    super.onEvent(event)
    when (event) {
      PauseAction -> player?.pause()
      PlayAction -> player?.start()
      StepSeekAction.StepSeekBack -> stepSeek(false)
      StepSeekAction.StepSeekForward -> stepSeek(true)
      is SeekAction.StartSeek -> beginScrub()
      is SeekAction.CompleteSeek -> seekTo(event.position)
      is SeekAction.Scrub -> showThumbnailAt(event.position)
    }
  }
}
