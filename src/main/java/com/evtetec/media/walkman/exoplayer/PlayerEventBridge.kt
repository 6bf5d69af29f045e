/*
 * Turns Media3 player listener callbacks into RxJava streams. Each listener override pushes its
 * arguments into a matching PublishSubject, and the observe methods expose those subjects as
 * shared Observables. Cues and metadata skip the subjects and go straight to the two constructor
 * callbacks. Events arrive only through the overrides, so nothing flows until the instance is
 * added as a listener to a player. Subscribers see only events raised after they subscribe,
 * because a PublishSubject keeps no history.
 */
package com.evtetec.media.walkman.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The class is open, so subclasses can override further callbacks; any override here that skips
 * super stops that stream or callback.
 */
open class PlayerEventBridge(
    private val textListener: (List<Cue>) -> Unit,
    private val onMetadataCallback: (Metadata) -> Unit
) : Player.Listener {
    /**
     * Video sizes are emitted as a width-then-height pair of pixel counts.
     */
    private val videoSizeSubject = PublishSubject.create<Pair<Int, Int>>()
    private val tracksSubject = PublishSubject.create<Tracks>()
    private val errorSubject = PublishSubject.create<PlaybackException>()
    /**
     * Holds the old position, the new position and the discontinuity reason, in that order.
     */
    private val positionSubject = PublishSubject.create<Triple<Player.PositionInfo, Player.PositionInfo, Int>>()
    private val playbackStateSubject = PublishSubject.create<@Player.State Int>()
    private val playWhenReadySubject = PublishSubject.create<Pair<Boolean, @Player.PlayWhenReadyChangeReason Int>>()
    private val timelineSubject = PublishSubject.create<Pair<Timeline, @Player.TimelineChangeReason Int>>()
    private val mediaItemSubject = PublishSubject.create<Pair<MediaItem?, @Player.MediaItemTransitionReason Int>>()

    /**
     * share() hands out an Observable, not the subject, so callers can subscribe but cannot push
     * events.
     */
    fun observeMediaItemTransitions(): Observable<Pair<MediaItem?, @Player.MediaItemTransitionReason Int>> =
        mediaItemSubject.share()

    fun observePlayWhenReady(): Observable<Pair<Boolean, @Player.PlayWhenReadyChangeReason Int>> =
        playWhenReadySubject.share()

    fun observeErrors(): Observable<PlaybackException> = errorSubject.share()

    fun observePlaybackState(): Observable<@Player.State Int> = playbackStateSubject.share()

    fun observePositionChanges(): Observable<Triple<Player.PositionInfo, Player.PositionInfo, Int>> =
        positionSubject.share()

    /**
     * Emits Unit only for discontinuities whose reason is an automatic move to the next item, so
     * seeks and removals are filtered out.
     */
    fun observeAutoTransitions(): Observable<Unit> =
        observePositionChanges()
            .filter { it.third == Player.DISCONTINUITY_REASON_AUTO_TRANSITION }
            .map {}

    fun observeTimelineChanges(): Observable<Pair<Timeline, @Player.TimelineChangeReason Int>> =
        timelineSubject.share()

    override fun onMediaItemTransition(mediaItem: MediaItem?, @Player.MediaItemTransitionReason reason: Int) {
        mediaItemSubject.onNext(mediaItem to reason)
    }

    override fun onMetadata(metadata: Metadata) {
        onMetadataCallback(metadata)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, @Player.PlayWhenReadyChangeReason reason: Int) {
        playWhenReadySubject.onNext(playWhenReady to reason)
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        playbackStateSubject.onNext(playbackState)
    }

    override fun onPlayerError(error: PlaybackException) {
        errorSubject.onNext(error)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
        positionSubject.onNext(Triple(oldPosition, newPosition, reason))
    }

    override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
        timelineSubject.onNext(timeline to reason)
    }

    override fun onTracksChanged(tracks: Tracks) {
        tracksSubject.onNext(tracks)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The width goes first in the pair, matching the Pair<Int, Int> order of
        // observeVideoSizes.
        videoSizeSubject.onNext(videoSize.width to videoSize.height)
    }

    fun observeTracks(): Observable<Tracks> = tracksSubject.share()

    fun observeVideoSizes(): Observable<Pair<Int, Int>> = videoSizeSubject.share()

    override fun onCues(cueGroup: CueGroup) {
        // Only the cue list is passed on; the rest of the CueGroup is dropped.
        textListener.invoke(cueGroup.cues)
    }
}
