/*
 * Decides which of several video players may play, and tells each one through a shared stream of
 * Play, Pause and Complete events. Players report themselves active with a top position, which
 * becomes a priority. One request is held as active and the rest wait in an insertion-ordered
 * pending map. The synchronized activate, deactivate, complete and pause calls move requests
 * between the two and start the best pending one when focus frees up. Autoplay settings gate
 * autostart requests, and the mute flag lives in the view model, mirrored to a subject.
 */
package com.evtetec.media.common.video

import android.annotation.SuppressLint
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.video.model.VideoPlayerParams
import com.evtetec.media.common.video.model.VideoPlayerType
import com.evtetec.mvi.relay.VolumeKeyPressed
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Manages which video player has focus, keeping the mute state in a [VideoPlayerFocusManagerViewModel].
 *
 * This broadcasts play, pause and complete events to the players.
 *
 */
class VideoPlayerFocusManager(
    private val volumeKeyPressed: Observable<VolumeKeyPressed>,
    private val autoPlaySettingsRepository: AutoPlaySettings?,
    private val videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel
) {

    /**
     * Requests from players that are active but do not have focus.
     */
    private val pendingRequests = linkedMapOf<String, VideoPlayerFocusRequest>()

    /**
     * It is written under the lock but read without it by isActivePlayer, hence volatile.
     */
    @Volatile
    private var activeRequest: VideoPlayerFocusRequest? = null

    /**
     * Seeded from the view model, so each new subscriber first gets the current mute state.
     */
    private val mutedSubject = BehaviorSubject.createDefault(videoPlayerFocusMangerViewModel.isPlayMuted())

    /**
     * There is no replay, so a player only sees events sent after it subscribes.
     */
    private val playerEvents = io.reactivex.subjects.PublishSubject.create<PlayerEvent>()

    init {
        observeAutoPlay()
        observeVolumeKeys()
    }

    /**
     * Priority holds the inverted top value, not top itself.
     */
    private data class VideoPlayerFocusRequest(
        val playerId: String,
        val videoId: String,
        val videoPlayerParams: VideoPlayerParams,
        val priority: Int
    )

    private fun findHighestPriorityRequest(): VideoPlayerFocusRequest? {
        /**
         * Returns null when nothing is pending. On equal priority the earliest inserted request
         * wins, since maxByOrNull keeps the first maximum.
         */
        return pendingRequests.values.maxByOrNull { v -> v.priority }
    }

    // A smaller top value gives a higher priority.
    private fun invertPriority(priority: Int): Int {
        // Top 100 gives Int.MAX_VALUE - 100, which beats top 300's Int.MAX_VALUE - 300 in
        // findHighestPriorityRequest.
        return Int.MAX_VALUE - priority
    }

    private fun sendPlayerEvent(event: PlayerEvent) {
        LogRegistry.warningSink.log("[sendVideoPlayerEvent] event[$event]]")
        playerEvents.onNext(event)
    }

    private fun startVideoPlayer(request: VideoPlayerFocusRequest) {
        // A missing settings source counts as autoplay enabled.
        val autoPlayEnabled = autoPlaySettingsRepository?.isAutoPlayEnabled() != false
        // Autostart is suppressed while autoplay is off unless the player is sticky. Callers have
        // already recorded the request as active, so it holds focus without getting a Play event.
        if (request.videoPlayerParams.startType == PlaybackStartReason.AUTOSTART && !autoPlayEnabled
            && request.videoPlayerParams.videoPlayerType != VideoPlayerType.STICKY
        ) {
            return
        }

        LogRegistry.warningSink.log("[startVideoPlayer] playerId[${request.playerId}], videoId[${request.videoId}]")
        sendPlayerEvent(PlayerEvent.Play(request.playerId))
    }

    @SuppressLint("CheckResult")
    private fun observeAutoPlay() {
        autoPlaySettingsRepository?.observeAutoPlayChanges()
            ?.subscribe { isAutoPlayEnabled -> onAutoPlayChanged(isAutoPlayEnabled) }
    }

    private fun onAutoPlayChanged(isAutoPlayEnabled: Boolean) {
        // Pausing moves the active request into pending, so it can resume later.
        if (!isAutoPlayEnabled) {
            pauseActivePlayer()
        }
    }

    @SuppressLint("CheckResult")
    private fun observeVolumeKeys() {
        volumeKeyPressed.subscribe { volumeKeyPressed -> onVolumeKey(volumeKeyPressed) }
    }

    private fun onVolumeKey(volumeKeyPressed: VolumeKeyPressed) {
        // Any volume key press unmutes; which key was pressed is ignored.
        setMuted(false)
    }

    fun isPlayMuted() = videoPlayerFocusMangerViewModel.isPlayMuted()

    fun isActivePlayer(playerId: String) = playerId == activeRequest?.playerId

    @Synchronized
    fun notifyPlayerActive(
        playerId: String,
        videoId: String,
        videoPlayerParams: VideoPlayerParams,
        top: Int
    ) {
        LogRegistry.warningSink.log(
            "[notifyPlayerActive] playerId[$playerId], videoId[$videoId], startType[${videoPlayerParams.startType}], activeNotFocused.size=${pendingRequests.size}"
        )
        val autoPlayEnabled = autoPlaySettingsRepository?.isAutoPlayEnabled() != false
        // With autoplay off, only manual or sticky requests get through; the others are dropped,
        // not queued.
        if (!autoPlayEnabled
            && PlaybackStartReason.MANUAL != videoPlayerParams.startType
            && videoPlayerParams.videoPlayerType != VideoPlayerType.STICKY
        ) return

        // Check whether the player is already the active one. If so just attempt to start the player.
        val isActiveRequest = isActivePlayer(playerId)
        // A known player keeps its stored videoId and params; only its priority is refreshed from
        // the new top.
        val request = (if (isActiveRequest) {
            activeRequest
        } else {
            pendingRequests.remove(playerId)
        })?.let {
                    // Use the request in either pending or active queues. Just update the priority before
                    // we queue or start playing.
                    it.copy(priority = invertPriority(top))
        } ?: run {
                    // A new request with priority
                    VideoPlayerFocusRequest(
                        playerId,
                        videoId,
                        videoPlayerParams,
                        invertPriority(top)
                    )
        }

        if (isActiveRequest) {
            val highestPriorityRequest = findHighestPriorityRequest()
            // Ties go to the pending request, so an active player re-reported at the same rank as
            // a waiting one gives up focus.
            if (highestPriorityRequest != null && highestPriorityRequest.priority >= request.priority) {
                        pauseActivePlayer()
                        // pauseActivePlayer has already put the old request into pending, and this
                        // line overwrites it with the refreshed priority.
                        pendingRequests[playerId] = request

                        activeRequest = pendingRequests.remove(highestPriorityRequest.playerId)
                        startVideoPlayer(highestPriorityRequest)
                LogRegistry.warningSink.log(
                    "[notifyPlayerActive] !!!!! PLAYING playerId[${highestPriorityRequest.playerId}], videoId[${highestPriorityRequest.videoId}!!!!!!"
                )
            } else {
                activeRequest = request
                startVideoPlayer(request)
            }
        } else {
            // With nothing active, MIN_VALUE lets any request take focus.
            val activePriority = activeRequest?.priority ?: Int.MIN_VALUE
            // Manual starts always take over; other requests wait while the active one ranks at
            // least as high.
            if (videoPlayerParams.startType != PlaybackStartReason.MANUAL && activeRequest != null && activePriority >= request.priority) {
                        LogRegistry.warningSink.log(
                            "[notifyPlayerActive] QUEUEING playerId[$playerId], videoId[$videoId]."
                        )
                        pendingRequests[playerId] = request
            } else {
                        LogRegistry.warningSink.log(
                            "[notifyPlayerActive] !!!!! PLAYING playerId[$playerId], videoId[${request.videoId}!!!!!!"
                        )

                        pauseActivePlayer()

                        // When autoplay is off or there is no settings source, all waiting
                        // requests are dropped. That includes the player just paused, so none of
                        // them resumes on its own.
                        if (autoPlaySettingsRepository?.isAutoPlayEnabled() != true) {
                            pendingRequests.clear()
                        }

                        activeRequest = request
                        startVideoPlayer(request)
            }
        }
    }

    /**
     * Notification that a player is inactive and pauses a player. If focusNextAvailable is true
     * the pending player with the highest priority starts playing.
     */
    @Synchronized
    fun notifyPlayerInactive(playerId: String, focusNextAvailable: Boolean = true) {
        LogRegistry.warningSink.log(
            "[notifyPlayerInactive] playerId[$playerId], activeNotFocused.size=${pendingRequests.size}."
        )

        // Only the active player triggers a pause and hand-over; any other id is simply removed
        // from pending.
        activeRequest?.let {
            if (it.playerId == playerId) {
                sendPlayerEvent(PlayerEvent.Pause(it.playerId))
                LogRegistry.warningSink.log("[notifyPlayerInactive] paused playerId[$playerId]")

                // The next request becomes active even if startVideoPlayer withheld its Play
                // event. With no pending request, or with focusNextAvailable false, focus is left
                // empty.
                val playerToStartRequest = if (focusNextAvailable) {
                    findHighestPriorityRequest()?.also { request ->
                        pendingRequests.remove(request.playerId)
                        startVideoPlayer(request)
                    }
                } else {
                    null
                }
                activeRequest = playerToStartRequest
            } else {
                pendingRequests.remove(playerId)
            }
        } ?: run {
            pendingRequests.remove(playerId)
        }
    }

    /**
     * Pause the current active player.
     */
    @Synchronized
    fun pauseActivePlayer() {
        activeRequest?.let {
            // The active request needs to be send to the pending requests to start up again later.
            sendPlayerEvent(PlayerEvent.Pause(it.playerId))
            // Keeping the paused request in pending lets a later hand-over restart it at its old
            // priority.
            pendingRequests[it.playerId] = it
            activeRequest = null
        }
    }

    /**
     * Not synchronized. It writes the view model before emitting, so isPlayMuted already returns
     * the new value when subscribers receive it.
     */
    fun setMuted(isMuted: Boolean) {
        LogRegistry.warningSink.log("playMuted $isMuted")
        videoPlayerFocusMangerViewModel.setPlayMuted(isMuted)
        mutedSubject.onNext(isMuted)
    }

    @Synchronized
    fun onPlayerComplete(playerId: String) {
        LogRegistry.warningSink.log(
            "[playNextAvailableVideoOnVideoComplete] playerId[$playerId] completed, playlist size: ${pendingRequests.size}"
        )
        activeRequest?.let {
            if (playerId == it.playerId) {
                LogRegistry.warningSink.log("[playNextAvailableVideo] play next playerId[${it.playerId}], videoId[${it.videoId}]")
                // This pauses the finished player and starts the best pending one, so that
                // player's Play is sent before this Complete. The nested synchronized call reuses
                // the lock already held.
                notifyPlayerInactive(it.playerId)
                sendPlayerEvent(PlayerEvent.Complete(it.playerId))
            }
        }
    }

    fun observeMuted(): Observable<Boolean> {
        // hide keeps callers from pushing values into the subject.
        return mutedSubject.hide()
    }

    fun observePlayerEvents(playerId: String): Observable<PlayerEvent> {
        val events = playerEvents.hide()
        // Each call filters the one shared stream by id, so each subscriber receives only its own
        // player's events.
        return events.filter { isSamePlayer(playerId, it) }
    }

    private fun isSamePlayer(playerId: String, playerEvent: PlayerEvent): Boolean {
        return playerId == playerEvent.playerId
    }
}
