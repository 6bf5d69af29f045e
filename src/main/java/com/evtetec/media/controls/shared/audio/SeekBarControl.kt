/*
 * Binds a seek bar and its time labels to the player. The position and buffered streams drive the
 * bar's progress. Drag callbacks become private SeekEvents, and the subscription made in attach
 * turns them into pause, seek and resume calls. Stop, SeekStarted and Back go out on eventSubject.
 * The time indicator callback rewrites the current, remaining and optional tracking labels, and
 * the tracking label follows the thumb while dragging.
 */
package com.evtetec.media.controls.shared.audio

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.evtetec.extensions.isVisible
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.utils.TimeFormat
import com.evtetec.media.common.utils.formatTimeMs
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import com.evtetec.media.player.MediaPlayer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class SeekBarControl(
  private val seekBar: ExpandableTravelSeekBar,
  private val currentTime: TextView,
  private val remainingTime: TextView,
  private val trackingTime: TextView?,
  private val pauseBeforeSeek: Boolean
) : ControlEventSource(),
    ExpandableTravelSeekBar.TimeIndicatorListener,
    SeekBar.OnSeekBarChangeListener {

  private sealed class SeekEvent {
    object TrackingStarted : SeekEvent()
    data class Seeking(val position: Int) : SeekEvent()
    object TrackingStopped : SeekEvent()
  }

  /**
   * Whether the player was playing when a drag began; read when the drag ends.
   */
  private var resumeAfterSeek = false
  /**
   * Being a PublishSubject, it drops drag events sent before attach subscribes to it.
   */
  private val seekEvents = PublishSubject.create<SeekEvent>()

  init {
    seekBar.setTimeIndicatorListener(this)
    seekBar.setOnSeekBarChangeListener(this)
  }

  fun setSeekEnabled(value: Boolean) {
    seekBar.isEnabled = value
  }

  private fun isTrackingVisible() : Boolean {
    return trackingTime != null && trackingTime.isVisible()
  }

  private fun positionTrackingView() {
    if (trackingTime != null) {
      // Maps progress to a pixel offset in the bar's content width, then centres the label on it.
      // Example: width 500 with padding 20 on each side, and progress 30000 of 60000, gives x = 20
      // + 460 × 0.5 = 250, so an 80-pixel label lands at seekBar.x + 210.
      val w = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
      val x = (seekBar.paddingLeft + w * (seekBar.progress.toDouble() / seekBar.max)).roundToInt()

      // Measured unconstrained so measuredWidth is current before centring.
      trackingTime.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

      val viewW = trackingTime.measuredWidth / 2
      trackingTime.x = seekBar.x + x - viewW
    }
  }

  private fun setTrackingVisible(value: Boolean) {
    if (value) {
      trackingTime?.makeVisible()
    } else {
      trackingTime?.makeInvisible()
    }
  }

  override fun onTimeChanged(currentTimeMs: Int) {
    // The format follows the total length. One hour or more uses hours, ten minutes up to an hour
    // uses padded minutes, and anything shorter uses plain minutes and seconds. The shared
    // one-hour bound is caught by the first branch.
    val format = when {
      seekBar.max >= TimeUnit.HOURS.toMillis(1) -> TimeFormat.HoursMinutesSecondsFormat
      seekBar.max in TimeUnit.MINUTES.toMillis(10)..TimeUnit.HOURS.toMillis(1) ->
        TimeFormat.PaddedMinutesSecondsFormat
      else -> TimeFormat.MinutesSecondsFormat
    }

    val time = formatTimeMs(currentTimeMs, format)

    if (isTrackingVisible()) {
      trackingTime?.text = time
    }

    currentTime.text = time

    // Remaining time is max minus the given position, e.g. 60000 − 15000 = 45000 ms.
    val timeLeft = seekBar.max - currentTimeMs
    remainingTime.text = formatTimeMs(timeLeft, format)
  }

  override fun attach(player: MediaPlayer) {
    // Max is set once at attach, so progress is measured against that duration, in the same
    // milliseconds seekToMillis takes.
    seekBar.max = player.duration

    addDisposable(player.positionUpdatedObservable().subscribe(
      { seekBar.progress = it },
      { LogRegistry.errorSink.logThrowable(it) }
    ))

    addDisposable(player.bufferedPositionObservable().subscribe(
      { seekBar.setSecondaryProgressPercentage(it) },
      { LogRegistry.errorSink.logThrowable(it) }
    ))

    addDisposable(seekEvents.subscribeBy(
      onNext = { seek ->
        when (seek) {
          SeekEvent.TrackingStarted -> {
            // Read before pausing; pausing first would make isPlaying false, and the player would
            // never resume.
            resumeAfterSeek = player.isPlaying
            if (pauseBeforeSeek) {
              player.pause()
            }
          }

          is SeekEvent.Seeking -> {
            player.seekToMillis(seek.position)
          }

          SeekEvent.TrackingStopped -> {
            if (resumeAfterSeek) {
              player.start()
            }
          }
        }
      },
      onError = {
        LogRegistry.errorSink.logThrowable(it)
      }
    ))
  }

  override fun hide() {
    seekBar.makeInvisible()
    currentTime.makeInvisible()
    remainingTime.makeInvisible()
    trackingTime?.makeInvisible()
  }

  override fun show() {
    seekBar.makeVisible()
    currentTime.makeVisible()
    remainingTime.makeVisible()

    if (isTrackingVisible()) {
      trackingTime?.makeVisible()
    }
  }

  override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
    // Only user drags seek; progress set from the position stream passes through here with
    // fromUser false.
    if (fromUser) {
      seekEvents.onNext(SeekEvent.Seeking(position))
      eventSubject.onNext(PlayerControlEvent.Stop)
      positionTrackingView()
    }
  }

  override fun onStartTrackingTouch(seekBar: SeekBar?) {
    setTrackingVisible(true)
    seekEvents.onNext(SeekEvent.TrackingStarted)
    eventSubject.onNext(PlayerControlEvent.SeekStarted)
  }

  override fun onStopTrackingTouch(seekBar: SeekBar) {
    seekEvents.onNext(SeekEvent.TrackingStopped)
    eventSubject.onNext(PlayerControlEvent.Back)
    setTrackingVisible(false)
    // Refreshes the labels with the final position after the tracking label is hidden, so only the
    // current and remaining times are rewritten.
    onTimeChanged(seekBar.progress)
  }
}
