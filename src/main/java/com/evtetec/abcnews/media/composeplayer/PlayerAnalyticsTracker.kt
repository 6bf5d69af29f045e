/*
 * Turns player UI tracker callbacks into telemetry. Title, id, page name and media placement go to
 * the feature context builder. Player state (mute, live, sticky, start type, binge count, PiP
 * origin, disabled kits, origin) goes into the player context held by courierRepository. Discrete
 * events go out through courierRepository's courier. Context writes do nothing when the builder
 * context is null, and sends are dropped when the courier is null. The binge count is reset at
 * construction and on playback start, and is incremented on playback end.
 */
package com.evtetec.abcnews.media.composeplayer

import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoNoOpAction
import com.evtetec.dtci.cuento.telx.media.DisabledKits
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.dtci.cuento.telx.media.events.PlayerEvent
import com.evtetec.dtci.cuento.telx.media.events.TrackingEvent
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.analytics.InteractionTracker
import com.evtetec.media.ui.feature.analytics.StickyPlayerTracker
import com.evtetec.media.ui.feature.controls.experience.tracker.MuteListener
import com.evtetec.media.ui.feature.core.tracker.PlayerTracker
import com.evtetec.media.ui.feature.core.tracker.TrackerCallbacks
import com.evtetec.media.ui.feature.metadata.tracker.MetadataTracker
import com.evtetec.media.ui.feature.pictureinpicture.PipTracker
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.events.ViewEvent
import com.evtetec.mvi.relay.PipState
import com.evtetec.telx.TelxEvent

/**
 * Serves every tracker interface it implements. Most callbacks copy the player context held by
 * courierRepository.mediaPlayerBuilderContext and assign it back, so each update keeps all other fields.
 */
class PlayerAnalyticsTracker(
    private val courierRepository: CourierRepository,
    private val featureContext: FeatureContext.Builder,
    private val mediaPlayerContext: MediaPlayerManager?,
    private val isInline: Boolean
) : InteractionTracker, MetadataTracker, PlayerTracker, TrackerCallbacks, MuteListener,
    ViewModelLifecycle, PipTracker, StickyPlayerTracker {

    /**
     * Resets bingeCount to 0 before any callback can fire, so counting starts fresh for each
     * tracker instance.
     */
    init {
        onPlaybackStarted()
    }

    /**
     * When the repository has no courier yet, the event is silently lost.
     */
    private fun sendEvent(event: TelxEvent) {
        courierRepository.courier?.dispatch(event)
    }

    override fun track(name: String) {
        sendEvent(TrackingEvent(name))
    }

    /**
     * The comparison reads the origin from mediaPlayerContext, while dispatchPictureInPicture
     * writes through courierRepository.mediaPlayerBuilderContext.
     */
    override fun trackState(pipState: PipState) {
        val playerContext = mediaPlayerContext?.getPlayerContext()

        // Only report when the picture-in-picture origin actually changes
        when (pipState.toTriggerEvent()) {
            // Example: the stored origin is MANUALLY_TRIGGERED and the state is
            // Opened.ManuallyTriggered, so nothing is sent. If mediaPlayerContext is null, this
            // branch value is null, never equals the non-null mapped origin, and the change is
            // always dispatched.
            playerContext?.pictureInPictureOrigin -> return
            else -> dispatchPictureInPicture(pipState)
        }
    }

    /**
     * Stores the new origin first, then dispatches the change event. The event is still dispatched
     * when there is no builder context.
     */
    private fun dispatchPictureInPicture(pipState: PipState) {
        val triggerEvent = pipState.toTriggerEvent()
        courierRepository.mediaPlayerBuilderContext?.let {
            val playerContext = it.getPlayerContext()
            it.setPlayerContext(playerContext.copy(pictureInPictureOrigin = triggerEvent))
        }
        courierRepository.courier?.dispatch(
            PlayerEvent.PictureInPictureChangedEvent(triggerEvent)
        )
    }

    /**
     * Only updates the feature context builder; nothing is dispatched.
     */
    override fun trackTitle(title: String) {
        featureContext.setContentName(title)
    }

    override fun setOrigin(videoPlayerOrigin: String) {
        courierRepository.mediaPlayerBuilderContext?.let {
            val playerContext = it.getPlayerContext()
            it.setPlayerContext(playerContext.copy(origin = videoPlayerOrigin))
        }
    }

    /**
     * A no-op video action switches off all four analytics kits in the player context. Every other
     * action is ignored, and nothing in this class turns the kits back on.
     */
    override fun onEvent(event: Action2) {
        if (event is AbcVideoNoOpAction) {
            courierRepository.mediaPlayerBuilderContext?.let { context ->
                val playerContext = context.getPlayerContext()
                val disabledKits = DisabledKits(
                    disableConviva = true,
                    disableAdobe = true,
                    disableComscore = true,
                    disableNielsen = true
                )
                val newContext = playerContext.copy(disabledKits = disabledKits)
                context.setPlayerContext(newContext)
            }
        }
    }

    /**
     * Completion is reported as ViewEvent.Ready.
     */
    override fun onComplete() {
        sendEvent(ViewEvent.Ready)
    }

    /**
     * Sends Cancelled first, then SessionPaused carrying the inline flag and the dismiss reason's
     * toString().
     */
    override fun onStopped(reason: DismissReason) {
        sendEvent(ViewEvent.Cancelled)
        sendEvent(PlayerEvent.SessionPaused(isInline, reason.toString()))
    }

    /**
     * A null placement keeps whatever placement is already set, rather than clearing it. The
     * sticky flag is stored before the tracking event is dispatched.
     */
    override fun trackEvent(event: String, isSticky: Boolean, mediaPlacement: String?) {
        if (mediaPlacement != null) {
            featureContext.setMediaPlacement(mediaPlacement)
        }
        courierRepository.mediaPlayerBuilderContext?.let { context ->
            val playerContext = context.getPlayerContext()
            val newContext = playerContext.copy(
                isStickyPlayer = isSticky
            )
            context.setPlayerContext(newContext)
        }
        courierRepository.courier?.dispatch(TrackingEvent(event))
    }

    /**
     * Only records the mapped start type; no event is dispatched.
     */
    override fun trackEvent(type: PlaybackStartReason) {
        courierRepository.mediaPlayerBuilderContext?.let { context ->
            val playerContext = context.getPlayerContext()
            val newContext = playerContext.copy(
                startType = type.toPlaybackTrigger()
            )
            context.setPlayerContext(newContext)
        }

    }

    /**
     * Also called from init, so binge counting restarts here as well.
     */
    override fun onPlaybackStarted() {
        courierRepository.mediaPlayerBuilderContext?.let { context ->
            val playerContext = context.getPlayerContext()
            val newContext = playerContext.copy(
                bingeCount = 0
            )
            context.setPlayerContext(newContext)
        }
    }

    /**
     * The lifecycle hooks have nothing to attach or release.
     */
    override fun bind(parent: FeatureViewModel) {
        // NOOP
    }

    override fun unbind() {
        // NOOP
    }

    /**
     * Stores the live flag only; nothing is dispatched.
     */
    override fun setLive(isLive: Boolean) {
        courierRepository.mediaPlayerBuilderContext?.let { context ->
            val playerContext = context.getPlayerContext()
            val newContext = playerContext.copy(
                isLiveVideo = isLive
            )
            context.setPlayerContext(newContext)
        }
    }

    override fun trackName(name: String) {
        featureContext.setPageName(name)
    }

    /**
     * Example: three playbacks ending with no restart take bingeCount from 0 to 3. With no builder
     * context, the increment is skipped.
     */
    override fun onPlaybackEnded() {
        courierRepository.mediaPlayerBuilderContext?.let { context ->
            val playerContext = context.getPlayerContext()
            val bingeCount = playerContext.bingeCount + 1
            val newContext = playerContext.copy(
                bingeCount = bingeCount
            )
            context.setPlayerContext(newContext)
        }
    }

    /**
     * Stores the mute state only; nothing is dispatched.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        courierRepository.mediaPlayerBuilderContext?.let { context ->
            val playerContext = context.getPlayerContext()
            val newContext = playerContext.copy(isMuted = isMuted)
            context.setPlayerContext(newContext)
        }

    }

    /**
     * Clears the media placement. A later trackEvent with a null placement therefore leaves it
     * cleared.
     */
    override fun onPlaybackPaused() {
        featureContext.resetMediaPlacement()
    }

    /**
     * Only updates the feature context builder's content id.
     */
    override fun trackId(id: String) {
        featureContext.setContentId(id)
    }

    /**
     * Sets the same field as trackEvent(event, isSticky, ...), but without dispatching an event.
     */
    override fun trackSticky(isSticky: Boolean) {
        courierRepository.mediaPlayerBuilderContext?.let { context ->
            val playerContext = context.getPlayerContext()
            val newContext = playerContext.copy(isStickyPlayer = isSticky)
            context.setPlayerContext(newContext)
        }
    }
}
