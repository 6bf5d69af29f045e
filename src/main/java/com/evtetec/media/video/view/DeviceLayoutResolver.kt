/*
 * Maps the device form factor, the current orientation, the player's origin and its presentation
 * display state to one of sixteen PlayerLayoutType values. The tablet flag is read once and cached
 * on first use, while the orientation is read again from deviceConfig on every call. resolveLayout
 * is the only public entry point, and VideoControlsBinder calls it at the start of each control
 * rebuild. Any state that no branch covers makes resolveLayout throw IllegalArgumentException.
 */
package com.evtetec.media.video.view

import android.content.res.Configuration
import com.evtetec.media.controls.player.DisplayState
import com.evtetec.media.video.config.VideoPlayerCurrentState
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.model.PlayerLocation

internal class DeviceLayoutResolver(private val deviceConfig: VideoPlayerDeviceConfig) {
    /**
     * isHandset and isTablet are cached from deviceConfig.isTablet the first time either is read,
     * so a later change to that flag is not seen; exactly one of the two is true.
     */
    private val isHandset by lazy { !deviceConfig.isTablet }
    private val isTablet by lazy { deviceConfig.isTablet }
    /**
     * Read through a getter on each access, so a new orientation reported by deviceConfig takes
     * effect on the next resolveLayout call; any value other than landscape or portrait makes both
     * flags false and ends in the exception.
     */
    private val isLandscape: Boolean get() = deviceConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    private val isPortrait: Boolean get() = deviceConfig.orientation == Configuration.ORIENTATION_PORTRAIT

    private fun isEmbed(videoPlayerCurrentState: VideoPlayerCurrentState): Boolean {
        return videoPlayerCurrentState.origin == PlayerLocation.EMBED
    }

    private fun isFullscreen(videoPlayerCurrentState: VideoPlayerCurrentState): Boolean {
        return videoPlayerCurrentState.origin == PlayerLocation.FULLSCREEN
    }

    /**
     * Presentation comes from the control configuration's displayState, not from the origin, so it
     * varies independently of embed versus fullscreen.
     */
    private fun isPresentation(videoPlayerCurrentState: VideoPlayerCurrentState): Boolean {
        return videoPlayerCurrentState.playerControlConfiguration.displayState == DisplayState.PRESENTATION
    }

    /**
     * The branches are mutually exclusive, so their order does not change the result; e.g. a
     * tablet in landscape with origin FULLSCREEN and a displayState other than PRESENTATION skips
     * the four presentation branches and matches TABLET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
     * while an origin that is neither EMBED nor FULLSCREEN falls through to the throw.
     */
    fun resolveLayout(videoPlayerCurrentState: VideoPlayerCurrentState): PlayerLayoutType = when {
        isHandset && isPortrait && isFullscreen(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION

        isHandset && isLandscape && isFullscreen(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION

        isTablet && isPortrait && isFullscreen(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_PORTRAIT_FULLSCREEN_PRESENTATION

        isTablet && isLandscape && isFullscreen(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION

        // The fullscreen non-presentation cases repeat the device and orientation grid with the
        // presentation test negated.
        isHandset && isPortrait && isFullscreen(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION

        isHandset && isLandscape && isFullscreen(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION

        isTablet && isPortrait && isFullscreen(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION

        isTablet && isLandscape && isFullscreen(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION

        // The embed cases mirror the fullscreen grid above; the origin is tested against EMBED
        // instead of FULLSCREEN.
        isHandset && isPortrait && isEmbed(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_PORTRAIT_EMBED_PRESENTATION

        isHandset && isLandscape && isEmbed(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_LANDSCAPE_EMBED_PRESENTATION

        isTablet && isPortrait && isEmbed(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_PORTRAIT_EMBED_PRESENTATION

        isTablet && isLandscape && isEmbed(videoPlayerCurrentState) && isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_LANDSCAPE_EMBED_PRESENTATION

        isHandset && isPortrait && isEmbed(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION

        isHandset && isLandscape && isEmbed(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION

        isTablet && isPortrait && isEmbed(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_PORTRAIT_EMBED_NON_PRESENTATION

        isTablet && isLandscape && isEmbed(videoPlayerCurrentState) && !isPresentation(videoPlayerCurrentState) ->
            PlayerLayoutType.TABLET_LANDSCAPE_EMBED_NON_PRESENTATION

        else -> throw IllegalArgumentException("Unable to determine video player layout")
    }
}
