/*
 * Binds a seek bar, elapsed and remaining time labels, and live indicator views to a player.
 * attach sizes the bar from the duration, follows playback position for non-live streams, follows
 * buffered progress, places ad break markers, and applies user seeks to the player only for
 * on-demand content whose control configuration is ALL. User drags flow from the SeekBar callbacks
 * into the seekActions subject, which both drives the player in handleSeekAction and, mapped to
 * control events, forms the stream returned by events(). start() hides every view, and stop()
 * reveals the bar plus either the live views or the time labels, depending on stream type.
 */
package com.evtetec.media.controls.shared.video

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.utils.TimeFormat
import com.evtetec.media.common.utils.formatTimeMs
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.model.StreamType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class SeekBarControls(
    private val seekBar: ExpandableTravelSeekBar,
    private val currentTime: TextView,
    private val remainingTime: TextView,
    private val liveIndicator: ImageView,
    private val liveText: TextView
) : ControlEventSource(), ExpandableTravelSeekBar.TimeIndicatorListener, SeekBar.OnSeekBarChangeListener {
    private val seekActions: PublishSubject<SeekAction> = PublishSubject.create()

    private var contentType: StreamType = StreamType.ON_DEMAND
    /**
     * Target of the current drag: it is set from the player at DragStart, updated by each Seeking
     * action, and refreshed from the player once the seek after DragEnd completes.
     */
    private var currentPosition: Int = 0
    private var adsMode = ControlConfiguration.ALL
    /**
     * Playing state captured at DragStart, so DragEnd resumes playback only if it was running
     * before the drag.
     */
    private var wasPlaying = false

    override fun events(): Observable<PlayerControlEvent> = this.events

    init {
        this.seekBar.setTimeIndicatorListener(this)
        this.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun attach(player: MediaPlayer) {
        // A negative duration sets max to 1, keeping the range non-empty; for a live stream the
        // progress is then pinned to that max.
        this.seekBar.max = when {
            player.duration < 0 -> 1
            else -> player.duration
        }

        this.contentType = player.playbackInfo.streamType
        this.adsMode = player.playbackInfo.controlConfiguration

        when (this.contentType) {
            StreamType.LIVE -> this.seekBar.setProgress(seekBar.max)
            else -> this.observePlayerProgress(player)
        }

        this.addDisposable(
            player.bufferedPositionObservable().subscribe(
                { this.seekBar.setSecondaryProgressPercentage(it) },
                { this.logError(it) }
            )
        )

        when {
            // Seeking is wired only when ads mode is ALL and the stream is ON_DEMAND; any other
            // combination hides the bar from accessibility and never subscribes handleSeekAction,
            // so drag actions are not applied to the player.
            this.adsMode != ControlConfiguration.ALL || this.contentType != StreamType.ON_DEMAND -> {
                this.seekBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                this.seekBar.installTouchListener()
            }
            else -> {
                this.seekBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                this.seekBar.useInternalListener()
                this.observeSeekActions(player)
            }
        }

        // Markers are set once from the current schedule and set again on each completion
        // emission; without an ads manager, setAdMarkers receives null.
        this.observeAdMarkers(player.adsManager, player.duration)
        this.seekBar.setAdMarkers(player.adsManager?.getAdBreakSchedule(player.duration))
    }

    /**
     * Observe [MediaPlayer]'s position and update this class's [seekBar] appropriately
     */
    private fun observePlayerProgress(player: MediaPlayer) {
        addDisposable(
            player.positionUpdatedObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { position ->
                        val duration = player.duration.coerceAtLeast(0)

                        // Duration is re-read on every position update, so a changed duration
                        // resizes the bar; a negative duration is clamped to 0 here.
                        if (this@SeekBarControls.seekBar.max != duration) {
                            this@SeekBarControls.seekBar.max = duration
                        }
                        this@SeekBarControls.seekBar.progress = position
                    },
                    { this@SeekBarControls.logError(it) }
                )
        )
    }

    /**
     * Listen for ad markers and ad manager's completion and update this class's [seekBar] with the new markers accordingly
     */
    private fun observeAdMarkers(adsManager: AdController?, contentDuration: Int) {
        if (adsManager == null) {
            return
        }

        addDisposable(
            adsManager.completionStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.seekBar.setAdMarkers(adsManager.getAdBreakSchedule(contentDuration)) },
                    { logError(it) }
                )
        )
    }

    private fun observeSeekActions(player: MediaPlayer) {
        addDisposable(
            this.seekActions.subscribeBy(
                onError = { this.logError(it) },
                onNext = { this.handleSeekAction(player, it) }
            )
        )
    }

    private fun handleSeekAction(player: MediaPlayer, seekAction: SeekAction) {
        when (seekAction) {
            SeekAction.DragStart -> {
                this.wasPlaying = player.isPlaying
                player.pause()
                player.seekStarted()
                // The drag starts from the player's actual position, so a DragEnd with no Seeking
                // in between seeks back to where playback was.
                this.currentPosition = player.currentPosition()
            }
            SeekAction.DragEnd -> {
                player.seekTo(currentPosition)

                if (this.wasPlaying) {
                    player.start()
                }

                // After the seek completes, the stored position is replaced with where the player
                // actually landed.
                this.addDisposable(
                    player.seekCompletable(this.currentPosition).subscribe(
                        {
                            this.currentPosition = player.currentPosition()
                        },
                        { this.logError(it) }
                    )
                )
            }
            is SeekAction.Seeking -> {
                player.thumbnailManager?.onPositionChanged(seekAction.position)
                this.currentPosition = seekAction.position
            }
        }
    }

    private fun mapSeekActionToEvent(seekAction: SeekAction): PlayerControlEvent = when (seekAction) {
        SeekAction.DragStart -> PlayerControlEvent.SeekStarted
        SeekAction.DragEnd -> PlayerControlEvent.Back
        is SeekAction.Seeking -> PlayerControlEvent.Stop
    }

    private fun logError(it: Throwable) {
        LogRegistry.debugSink.logThrowable(it)
    }

    // region TimeIndicatorListener

    override fun onTimeChanged(currentTimeMs: Int) {
        val hourMs = TimeUnit.HOURS.toMinutes(1L)
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(this.seekBar.max.toLong())
        // Remaining time is measured against the bar's max, so both labels share the format chosen
        // from the total length.
        val remainingTime = this.seekBar.max - currentTimeMs
        val totalMinutesWithoutHours = totalMinutes % hourMs
        // hourMs holds 60; for example, a max of 3,900,000 ms is 65 minutes, giving hours format,
        // 600,000 ms is 10 minutes, above 9, giving padded minutes, and 300,000 ms is 5 minutes,
        // giving plain minutes and seconds.
        val format = when {
            totalMinutes >= hourMs -> TimeFormat.HoursMinutesSecondsFormat
            totalMinutesWithoutHours > HOUR_MINUTE_THRESHOLD -> TimeFormat.PaddedMinutesSecondsFormat
            else -> TimeFormat.MinutesSecondsFormat
        }

        this.currentTime.text = formatTimeMs(currentTimeMs, format)
        this.remainingTime.text = formatTimeMs(remainingTime, format)
    }

    // endregion

    // region OnSeekBarChangeListener

    /**
     * Seek to requested position on user seek via [seekBar].
     *
     * Events are handled in [handleSeekAction].
     *
     * @param seekBar this SeekBarControls's seekBar instance
     * @param position the requested progress position
     * @param fromUser is user triggered event
     */
    override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
        // Only user drags produce Seeking actions; progress set by observePlayerProgress also
        // triggers this callback but is ignored.
        if (fromUser) {
            this.seekActions.onNext(SeekAction.Seeking(position))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        this.seekActions.onNext(SeekAction.DragStart)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        this.seekActions.onNext(SeekAction.DragEnd)
    }

    // endregion

    override fun start() {
        this.seekBar.makeGone()
        this.liveIndicator.makeGone()
        this.liveText.makeGone()
        this.currentTime.makeGone()
        this.remainingTime.makeGone()
    }

    override fun stop() {
        this.seekBar.makeVisible()

        when (this.contentType) {
            StreamType.LIVE -> {
                this.liveIndicator.makeVisible()
                this.liveText.makeVisible()
            }
            else -> {
                this.currentTime.makeVisible()
                this.remainingTime.makeVisible()
            }
        }
    }

    /**
     * Declared after seekActions, so the subject already exists when the map is built; hide()
     * keeps consumers from casting back to the subject and pushing actions.
     */
    private val events: Observable<PlayerControlEvent> = this.seekActions.map(this::mapSeekActionToEvent).hide()

    companion object {
        // Totals above 9 minutes, taken modulo an hour, switch to padded minutes.
        private const val HOUR_MINUTE_THRESHOLD = 9L
    }
}
