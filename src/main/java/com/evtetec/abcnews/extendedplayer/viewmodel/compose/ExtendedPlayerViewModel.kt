/*
 * Connects player UI actions and two event relays to the extended player flow. It keeps the latest
 * LoadContent as a template, and when the user skips, a video completes or an activity result
 * names a video, it sends a copy of that template with the new video id through parent. Relay
 * subscriptions live in relayDisposables; they are made at construction, remade by
 * loadInitialContent and cleared by unbind.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel.compose

import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEvent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay
import com.evtetec.extension.rx.addDisposable
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions.LoadContent
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.ui.feature.ads.LearnMoreAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistNextAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistStateModifier
import com.evtetec.media.ui.feature.controls.playlist.PlaylistViewState
import com.evtetec.media.ui.feature.controls.playlist.playlistControlState
import com.evtetec.media.ui.feature.core.InitialContentLoader
import com.evtetec.media.ui.feature.share.ShareAction
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.EventBus
import io.reactivex.disposables.CompositeDisposable

class ExtendedPlayerViewModel internal constructor(
    private val castService: CastState,
    private val epeEventRelay: ExtendedPlayerEventRelay,
    systemEventRelay: EventBus,
    private val initialState: PlaylistViewState = PlaylistViewState()
) : BaseFeatureViewModel(),
    InitialContentLoader {

    /**
     * Stays null until a LoadContent arrives through onEvent or loadInitialContent; while null,
     * skip and auto-advance send no content and activity results are ignored.
     */
    private var initialContent: LoadContent? = null

    /**
     * Holds only the relay subscriptions, so they can be cleared and remade without touching other
     * state.
     */
    private val relayDisposables = CompositeDisposable()

    init {
        bindRelays(systemEventRelay)
    }

    private fun bindRelays(systemEventRelay: EventBus) {
        relayDisposables.addDisposable(
            epeEventRelay.ofType(ExtendedPlayerEvent.UpdatePlaylist::class.java).subscribeNext { selectNextVideo(it) }
        )
        relayDisposables.addDisposable(
            systemEventRelay.ofType(ActivityResultEvent::class.java).subscribeNext { onPlayVideoRequested(it) }
        )
    }

    private fun selectNextVideo(event: ExtendedPlayerEvent.UpdatePlaylist) {
        // Picks the first id that differs from the parent's current id; an empty list, or one
        // holding only that id, passes null to the modifier.
        val nextVideoId = event.videoIds.firstOrNull { it != parent.id }
        parent.applyModifier(PlaylistStateModifier(nextVideoId, null))
    }

    /**
     * Acts only when a template is stored and the intent's video id is present and not blank;
     * playlist state is cleared before the new content is sent, and the player location falls back
     * to FEATURE when the inline extra is missing.
     */
    private fun onPlayVideoRequested(event: ActivityResultEvent) {
        val content = initialContent
        val videoId = event.intent.getStringExtra("ARGUMENT_VIDEO_ID")
        if (content != null && videoId != null && !videoId.isBlank()) {
            parent.applyModifier(PlaylistStateModifier(null, null))
            parent.sendEvent(
                content.copy(
                    videoId = videoId,
                    startType = PlaybackStartReason.MANUAL,
                    playerLocation = event.intent.getStringExtra("ARGUMENT_PLAY_FROM_INLINE") ?: PlayerLocation.FEATURE.location,
                )
            )
        }
    }

    /**
     * Clearing first keeps a second set of subscriptions from piling up, and the template is
     * stored before relays are rebound so later events use it.
     */
    override fun loadInitialContent(systemEventRelay: EventBus, initialLoadContent: LoadContent) {
        relayDisposables.clear()
        initialContent = initialLoadContent
        bindRelays(systemEventRelay)
    }

    override fun onEvent(event: Action2) {
        // The base class sees every event before the cases below act on it.
        super.onEvent(event)
        when (event) {
            is LoadContent -> {
                initialContent = event
            }
            is PlaylistNextAction -> {
                // Clears playlist state and publishes SkipNext before loading the chosen media id
                // as a manual start.
                parent.applyModifier(PlaylistStateModifier(null, null))
                epeEventRelay.publish(ExtendedPlayerEvent.SkipNext)
                initialContent?.also {
                    parent.sendEvent(it.copy(videoId = event.mediaId, startType = PlaybackStartReason.MANUAL))
                }
            }
            PlayerActions.Completed -> {
                // While casting, completion neither publishes Completed nor advances.
                if (castService.isConnected()) {
                    return
                }
                // With no next media id the method returns before publishing, so Completed is only
                // sent when an advance can follow.
                val nextVideoId = parent.playerViewState.playlistControlState.nextMediaId ?: return
                epeEventRelay.publish(ExtendedPlayerEvent.Completed)
                // Auto-advance to the next playlist item
                initialContent?.also {
                    parent.sendEvent(
                        it.copy(
                            videoId = nextVideoId,
                            startType = PlaybackStartReason.ENDCARD_CONTINUOUS
                        )
                    )
                }
            }
            is PlayerActions.ContentChanged -> {
                epeEventRelay.publish(ExtendedPlayerEvent.ContentChange(event.contentId))
            }
            is PlayerActions.ProgramChanged -> {
                epeEventRelay.publish(ExtendedPlayerEvent.UpdateSchedule(event.programId))
            }
            is ShareAction -> {
                // Share is only published when the parent has an id.
                parent.id?.also {
                    epeEventRelay.publish(ExtendedPlayerEvent.Share(it, event.title, event.url))
                }
            }
            is LearnMoreAction -> {
                epeEventRelay.publish(ExtendedPlayerEvent.OpenBrowser(event.url))
            }
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        // Seeds the playlist control state under the key base.playlistControl when the feature is
        // attached.
        parent.applyModifier(FeatureStateInitializer("base.playlistControl", initialState))
    }

    override fun unbind() {
        super.unbind()
        // Relay subscriptions are dropped after the base unbind, so no relay event is handled once
        // detached.
        relayDisposables.clear()
    }
}
