/*
 * Combines the player state with a map of feature states keyed by string, and offers helpers to
 * read and update both. Every update returns a copy and leaves the receiver unchanged.
 */
package com.evtetec.media.ui.buildingblocks.viewstate

import androidx.compose.runtime.Immutable
import com.evtetec.media.player.model.ControlConfiguration

@Immutable
data class PlayerViewState(
    val player: PlayerState = PlayerState(),
    val features: Map<String, Any?> = emptyMap()
) {
    /**
     * The cast is unchecked, so a wrong T only shows up where the result is used. A missing key
     * yields null.
     */
    fun <T> getFeature(key: String): T = features[key] as T

    /**
     * True only when the error control entry exists and is not null.
     */
    val hasErrorControl: Boolean get() = features["base.errorControl"] != null

    fun <T> getErrorControl(): T? = features["base.errorControl"] as T?

    fun <T> updateFeature(key: String, modifier: (T) -> T): PlayerViewState {
        // When the key is absent, the modifier receives null. Its result is stored under the key
        // and replaces any earlier value.
        return copy(features = features + (key to modifier(features[key] as T)))
    }

    fun updatePlayer(
        showControls: Boolean = player.showControls,
        status: com.evtetec.media.player.common.event.PlayerState = player.status,
        aspectRatio: Float = player.aspectRatio,
        duration: Int = player.duration,
        adState: AdState = player.adState,
        controlConfiguration: ControlConfiguration = player.controlConfiguration,
        matchParent: Boolean = player.matchParent,
        enableCrop: Boolean = player.enableCrop
    ): PlayerViewState {
        // isCastSupported and isLive are not parameters here, so copy keeps their current values.
        return copy(
            player = player.copy(
                showControls = showControls,
                status = status,
                aspectRatio = aspectRatio,
                enableCrop = enableCrop,
                duration = duration,
                adState = adState,
                controlConfiguration = controlConfiguration,
                matchParent = matchParent
            )
        )
    }
}
