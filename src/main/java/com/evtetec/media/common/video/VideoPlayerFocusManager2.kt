/*
 * Decides which of several video players may play at one time. Players report becoming active or
 * inactive along with their on-screen top position; the one with the highest priority is sent a
 * play command through the command relay, and the others wait in a pending queue. Priority comes
 * from the top position, so a player nearer the top wins, and among queued players with equal
 * priority the one queued first wins. Player-relay events, autoplay setting changes and volume
 * keys feed back into the same state. UI states, taps and the shared muted flag are published
 * through subjects, and callers filter these by player id.
 */
package com.evtetec.media.common.video

import android.annotation.SuppressLint
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.relay.PlayerCommand
import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEvent
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.common.video.model.VideoPlayerParams
import com.evtetec.mvi.relay.VolumeKeyPressed
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class VideoPlayerFocusManager2(private val mediaPlayerCommandRelay: PlayerCommandRelay,
                               mediaPlayerEventRelay: PlayerEventRelay,
                               private val videoParamsBuilder: (VideoPlayerParams) -> Map<String, Any>,
                               private val volumeKeyPressed: Observable<VolumeKeyPressed>,
                               private val autoPlaySettings: AutoPlaySettings?,
                               private val focusViewModel: VideoPlayerFocusViewModel) {

    /**
     * Seeded from the view model, so each new subscriber first receives the current muted value
     * and then every later change.
     */
    private val mutedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(focusViewModel.playMuted)

    /**
     * Publish subjects replay nothing, so a subscriber only sees player events emitted after it
     * subscribes.
     */
    private val playerEventSubject: PublishSubject<VideoPlayerEvent> = PublishSubject.create()
    private val tapEventSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Every write happens inside a synchronized method, but isActivePlayer reads this field
     * without the lock, so the volatile keeps that read current.
     */
    @Volatile
    private var activeRequest: VideoPlayerFocusRequest? = null

    // Insertion order is important, LinkedHashMap is a good choice
    private val pendingRequests: LinkedHashMap<String, VideoPlayerFocusRequest> = LinkedHashMap()

    init {
        // These subscriptions run before any request exists and stay open for the lifetime of the
        // instance.
        subscribeToMediaPlayerEvents(mediaPlayerEventRelay)
        subscribeToAutoPlaySettings()
        subscribeToVolumeKeys()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToAutoPlaySettings() {
        autoPlaySettings?.observeAutoPlayChanges()
            ?.subscribe {
                // When autoplay changes to disabled, the active video is paused and moved back to
                // the pending queue.
                if(!it) {
                    // stashActiveRequest is synchronized, so this callback waits for any notify
                    // call in progress before it pauses the active player.
                    stashActiveRequest()
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun subscribeToMediaPlayerEvents(mediaPlayerEventRelay: PlayerEventRelay) {
        mediaPlayerEventRelay.observeEvents()
            .subscribe { event ->
                LogRegistry.warningSink.log("[subscribeToMediaPlayerEvents] mediaPlayerEventRelay $event")
                when (event) {
                    is PlayerEvent.Complete -> {
                        // Only completion, mute, tap and error events change state or are
                        // forwarded; the other event types are logged and then ignored.
                        handleVideoCompleted(event)
                    }
                    is PlayerEvent.MuteChange -> {
                        // Mute changes that carry an empty playerId are ignored and leave the
                        // shared flag untouched.
                        if (event.playerId.isNotEmpty()) {
                            updatePlayMuted(event.isMuted)
                        }
                    }
                    is PlayerEvent.PlayerTap -> {
                        sendVideoPlayerTapEvent(event.playerId)
                    }
                    is PlayerEvent.PlayerError -> {
                        sendVideoPlayerErrorEvent(event.playerId)
                    }
                    else -> {
                        // do nothing for all other events
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun subscribeToVolumeKeys() {
        volumeKeyPressed
            .subscribe { updatePlayMuted(false) }
    }

    private fun updatePlayMuted(isMuted: Boolean) {
        LogRegistry.warningSink.log("updatePlayMuted $isMuted")
        focusViewModel.playMuted = isMuted
        mutedSubject.onNext(isMuted)
    }

    private fun sendVideoPlayerTapEvent(playerId: String) {
        LogRegistry.warningSink.log("[sendVideoPlayerTapEvent] playerId[$playerId]")
        tapEventSubject.onNext(playerId)
    }

    /**
     * reduceOrNull keeps prev on ties, so among equal priorities the request inserted first wins.
     * Returns null when nothing is pending.
     */
    private fun findHighestPriorityRequest(): VideoPlayerFocusRequest? =
        pendingRequests.values
            .reduceOrNull { prev, next -> if (prev.priority >= next.priority) prev else next }

    /**
     * Turns a smaller top into a larger priority. For example, top 100 gives MAX_VALUE-100, which
     * beats top 300 at MAX_VALUE-300. For a top of zero or more, the result stays in
     * 0..Int.MAX_VALUE.
     */
    private fun invertPriority(priority: Int) = Int.MAX_VALUE - priority

    /**
     * Pauses the active request and moves it back to the pending requests.
     */
    @Synchronized
    private fun stashActiveRequest() {
        activeRequest?.let { existing ->
            sendPauseCommand(existing)
            // The paused request keeps its priority and can be picked again by
            // findHighestPriorityRequest.
            pendingRequests[existing.playerId] = existing
            activeRequest = null
        }
    }

    @Synchronized
    private fun handleVideoCompleted(event: PlayerEvent.Complete) {
        LogRegistry.warningSink.log("[playNextAvailableVideoOnVideoComplete] playerId[${event.playerId}] completed, playlist size: ${pendingRequests.size}")
        // Completion of a player that is not active is logged and changes nothing.
        if (event.playerId == activeRequest?.playerId) {
            activeRequest?.let { active ->
                LogRegistry.warningSink.log("[playNextAvailableVideo] play next playerId[${active.playerId}], videoId[${active.videoId}]")
                // Passing false leaves no request active after completion, even if requests are
                // pending. The player first receives LoadingState from the pause and then
                // HiddenState.
                notifyPlayerInactive(playerId = active.playerId, focusNextAvailable = false)
                sendVideoPlayerEvent(active, PlayerUiState.HiddenState)
            }
        }
    }

    private fun sendPauseCommand(activeRequest: VideoPlayerFocusRequest) {
        LogRegistry.warningSink.log("[sendMediaPlayerCommandPause] playerId[${activeRequest.playerId}]")
        sendMediaPlayerPauseCommand(activeRequest.playerId)
        sendVideoPlayerEvent(activeRequest, PlayerUiState.LoadingState)
    }

    private fun sendMediaPlayerPauseCommand(playerId: String) {
        LogRegistry.warningSink.log("[sendMediaPlayerCommandPause] playerId[$playerId]")
        mediaPlayerCommandRelay.emitCommand(PlayerCommand.Pause(playerId = playerId))
    }

    private fun sendPlayCommand(nextRequest: VideoPlayerFocusRequest) {
        // This is true only when settings exist and report autoplay as disabled. In that case an
        // AUTOSTART request returns without emitting a command or PlayingState, while the caller
        // still records it as active.
        val isAutoPlayOn = autoPlaySettings != null && !autoPlaySettings.isAutoPlayEnabled()
        val videoPlayerParams: VideoPlayerParams = nextRequest.videoPlayerParams
        val startType: PlaybackStartReason = videoPlayerParams.startType
        if(startType == PlaybackStartReason.AUTOSTART && isAutoPlayOn) {
            return
        }
        LogRegistry.warningSink.log("[sendMediaPlayerPlayCommand] playerId[${nextRequest.playerId}], videoId[${nextRequest.videoId}], startType[$startType]")
        mediaPlayerCommandRelay.emitCommand(
            PlayerCommand.PlayContent(
                playerId = nextRequest.playerId,
                mediaId = nextRequest.videoId,
                type = "VIDEO",
                params = videoParamsBuilder.invoke(
                    VideoPlayerParams(startType = startType,
                        isMuted = isPlayerMuted(),
                        noAd = nextRequest.videoPlayerParams.noAd,
                        containerByline = nextRequest.videoPlayerParams.containerByline)
                ),
                startType = startType
            )
        )
        sendVideoPlayerEvent(nextRequest, PlayerUiState.PlayingState)
    }

    private fun sendVideoPlayerErrorEvent(playerId: String) {
        LogRegistry.warningSink.log("[sendVideoPlayerErrorEvent] playerId[$playerId]")
        playerEventSubject.onNext(VideoPlayerEvent(playerId, PlayerUiState.ErrorState))
    }

    private fun sendVideoPlayerEvent(videoPlayer: VideoPlayerFocusRequest, event: PlayerUiState) {
        LogRegistry.warningSink.log("[sendVideoPlayerEvent] playerId[${videoPlayer.playerId}], event[$event]]")
        playerEventSubject.onNext(VideoPlayerEvent(videoPlayer.playerId, event))
    }

    fun observeMutedState(): Observable<Boolean> = mutedSubject.hide()

    fun observePlayerEvents(playerId: String): Observable<VideoPlayerEvent> =
        playerEventSubject.hide()
            .filter {
                it.playerId == playerId
            }

    fun observeTapEvents(playerId: String): Observable<String> = tapEventSubject.hide()
        .filter {
            it == playerId
        }


    fun isPlayerMuted(): Boolean = focusViewModel.playMuted

    fun isActivePlayer(playerId: String): Boolean {
        return playerId == activeRequest?.playerId
    }

    @Synchronized
    fun notifyPlayerActive(playerId: String, videoId: String, videoPlayerParams: VideoPlayerParams, top: Int) {
        LogRegistry.warningSink.log("[notifyPlayerActive] playerId[$playerId], videoId[$videoId], triggeredByUser[${videoPlayerParams.startType == PlaybackStartReason.MANUAL}], activeNotFocused.size=${pendingRequests.size}")
        // While autoplay is disabled, only a MANUAL start is handled; any other start type is
        // dropped without touching the queue.
        if(autoPlaySettings != null && !autoPlaySettings.isAutoPlayEnabled()) {
            if(videoPlayerParams.startType != PlaybackStartReason.MANUAL) {
                return
            }
        }
        val isActivePlayer = isActivePlayer(playerId)
        // A pending entry is removed here so it can either be re-queued with fresh values or
        // become the active request.
        val candidateRequest: VideoPlayerFocusRequest? = if (isActivePlayer) activeRequest else pendingRequests.remove(playerId)

        // An existing request keeps its original videoId; only its params and its priority,
        // recomputed from top, are replaced.
        val updatedRequest = candidateRequest?.copy(videoPlayerParams = videoPlayerParams, priority = invertPriority(top))
            ?: VideoPlayerFocusRequest(playerId, videoId, videoPlayerParams, invertPriority(top))

        if (isActivePlayer) {
            val next = findHighestPriorityRequest()
            // The comparison is strict, so a pending request with equal priority takes over from
            // the active one.
            if (next == null || next.priority < updatedRequest.priority) {
                activeRequest = updatedRequest
                sendPlayCommand(updatedRequest)
            } else {
                // UpdatedRequest is now inactive, since a pending request has at least its priority
                stashActiveRequest()
                // Overwrites the entry just stashed for this player, which replaces the old values
                // while keeping the queue position.
                pendingRequests[playerId] = updatedRequest

                // Current active video does not have a higher priority than an item in the queue.
                // Remove the pending request for the player we are switching to, and make it active.
                activeRequest = pendingRequests.remove(next.playerId)
                sendPlayCommand(next)
                LogRegistry.warningSink.log("[notifyPlayerActive] !!!!! PLAYING playerId[${next.playerId}], videoId[${next.videoId}!!!!!!")
            }
        } else {
            // player is not active and the user didn't initiate play, then queue it behind an active request of at least its priority
            val isQueueing = videoPlayerParams.startType != PlaybackStartReason.MANUAL &&
                    (activeRequest?.priority ?: Int.MIN_VALUE) >= updatedRequest.priority
            if (isQueueing && activeRequest != null) {
                LogRegistry.warningSink.log("[notifyPlayerActive] QUEUEING playerId[$playerId], videoId[$videoId].")
                pendingRequests[playerId] = updatedRequest
            } else {
                LogRegistry.warningSink.log("[notifyPlayerActive] !!!!! PLAYING playerId[$playerId], videoId[${updatedRequest.videoId}!!!!!!")
                stashActiveRequest()
                // The stash above puts the previous active request into the queue, so when
                // settings are absent or autoplay is disabled, that request is dropped together
                // with the rest of the queue.
                if(autoPlaySettings == null || !autoPlaySettings.isAutoPlayEnabled()) {
                    // Autoplay is off: drop all queued requests.
                    pendingRequests.clear()
                }
                activeRequest = updatedRequest
                sendPlayCommand(updatedRequest)
            }
        }
    }

    @Synchronized
    fun notifyPlayerInactive(playerId: String, focusNextAvailable: Boolean = true) {
        LogRegistry.warningSink.log("[notifyPlayerInactive] playerId[$playerId], activeNotFocused.size=${pendingRequests.size}.")
        val active = activeRequest
        // Deactivating a player that is not active only removes it from the queue, and that player
        // receives no UI event.
        if (active != null && active.playerId == playerId) {
            sendPauseCommand(active)

            LogRegistry.warningSink.log("[notifyPlayerInactive] paused playerId[$playerId]")

            activeRequest = if(focusNextAvailable) {
                // The best pending request becomes active, or null if the queue is empty. It is
                // taken out of the queue before its play command is sent.
                findHighestPriorityRequest()?.also { inactive ->
                    pendingRequests.remove(inactive.playerId)
                    sendPlayCommand(inactive)
                }
            } else {
                null
            }
        } else {
            pendingRequests.remove(playerId)
        }
    }

    /**
     * Not synchronized. This sends the given params unchanged, without the shared muted flag, only
     * if the player is currently active, and it publishes no UI event.
     */
    fun resendPlayCommand(
        playerId: String,
        videoId: String,
        videoPlayerParams: VideoPlayerParams
    ) {
        LogRegistry.warningSink.log("[resendMediaPlayerPlayCommand] playerId[${playerId}], videoId[${videoId}]")
        if (isActivePlayer(playerId)) {
            mediaPlayerCommandRelay.emitCommand(
                PlayerCommand.PlayContent(
                    playerId = playerId,
                    mediaId = videoId,
                    type = "VIDEO",
                    params = videoParamsBuilder.invoke(videoPlayerParams),
                    startType = videoPlayerParams.startType
                )
            )
        }
    }

    fun sendToggleMuteCommand(playerId: String, mute: Boolean) {
        LogRegistry.warningSink.log("[sendMediaPlayerToggleMuteAudioCommand] playerId[$playerId], mute[$mute]")
        // The command goes to the given player, while the muted flag changed afterwards is the one
        // shared by all players.
        mediaPlayerCommandRelay.emitCommand(PlayerCommand.ToggleMuteAudio(playerId = playerId, isMuted = mute))
        updatePlayMuted(mute)
    }

    /**
     * Priority is Int.MAX_VALUE minus the reported top. Copying this data class is how
     * notifyPlayerActive refreshes params and priority while keeping the ids.
     */
    private data class VideoPlayerFocusRequest(
        val playerId: String,
        val videoId: String,
        val videoPlayerParams: VideoPlayerParams,
        val priority: Int
    )
}
