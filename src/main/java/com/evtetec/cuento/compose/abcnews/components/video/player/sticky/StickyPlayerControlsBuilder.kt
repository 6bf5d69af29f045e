/*
 * Assembles a StickyPlayerControls from fixed control lists and defaults held in private fields.
 * build copies the player and side lists into immutable lists in their declared order. It passes
 * the error, learn-more, metadata and thumbnail controls through unchanged. The ad marker and ad
 * timer are merged into one AdControls, which is null only when both are null.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.feature.ads.AdControlRenderer
import com.evtetec.media.ui.feature.ads.AdControls
import com.evtetec.media.ui.feature.ads.AdTimerControl
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportControl
import com.evtetec.media.ui.feature.core.composables.ThumbnailControl
import kotlinx.collections.immutable.toImmutableList

class StickyPlayerControlsBuilder {

    /**
     * Order here is the order handed to playerControls: loading indicator, play, pause, then
     * replay.
     */
    private val playerControlList = listOf(
        LoadingTransportControl(),
        playButton,
        pauseButton,
        StickyReplayControl
    )

    /**
     * Handed to sideControls in this order: mute on, mute off, fullscreen, close.
     */
    private val sideControlList = listOf(
        muteOnButton,
        muteOffButton,
        fullscreenButton,
        closeButton
    )

    private var errorControl: Control = StickyErrorControl
    private var learnMoreControl: Control = StickyLearnMoreControl
    private var metadataComponent: Control = StickyMetadataConfiguration
    /**
     * The two ad fields are the only nullable ones; createAdControls decides from them together
     * whether any ad renderer exists.
     */
    private var adOverlayControl: Control? = StickyAdMarkerControl
    private var adBehavior: AdControlRenderer? = AdTimerControl
    private var thumbnail: Control = ThumbnailControl()

    /**
     * Copies both vars into locals so the null checks and the AdControls call see the same values.
     */
    private fun createAdControls(): AdControlRenderer? {
        // Only show ad controls if there is an ad overlay or an ad behavior
        val currentAdOverlayControl = adOverlayControl
        val currentAdBehavior = adBehavior

        // With the defaults both fields are non-null, so AdControls is returned. If just one is
        // null, it is passed to AdControls as null.
        return if (currentAdOverlayControl == null && currentAdBehavior == null) {
            null
        } else {
            AdControls(
                markerControl = currentAdOverlayControl,
                timerControl = currentAdBehavior
            )
        }
    }

    /**
     * Each call creates a new AdControls instance, so two builds are equal only as far as
     * AdControls equality allows.
     */
    fun build(): StickyPlayerControls {
        return StickyPlayerControls(
            playerControls = playerControlList.toImmutableList(),
            sideControls = sideControlList.toImmutableList(),
            adControls = createAdControls(),
            learnMoreControl = learnMoreControl,
            thumbnail = thumbnail,
            errorControl = errorControl,
            metadataComponent = metadataComponent
        )
    }

}
