package com.evtetec.media.ui.feature.pictureinpicture

import android.app.Activity
import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize
import com.evtetec.extensions.PipParamsBuilders
import com.evtetec.media.ui.feature.pictureinpicture.extensions.isInPictureInPicture
import com.evtetec.media.ui.feature.pictureinpicture.extensions.updatePictureInPictureParams

/**
 * A callback that updates the Picture-in-Picture (PiP) parameters based on
 * the position and size of the UI element (typically the player).
 *
 * This is designed to be attached to a [androidx.compose.ui.layout.onGloballyPositioned] modifier.
 *
 * It keeps the [PictureInPictureParams.setSourceRectHint] and [PictureInPictureParams.setAspectRatio]
 * up to date.
 *
 * @param activity The [Activity] to update.
 * @param autoEnterEnabled Whether the activity should automatically enter PiP when it loses focus.
 */
internal class PipParamsUpdater(
    private val activity: Activity,
    private val autoEnterEnabled: Boolean
) : (LayoutCoordinates) -> Unit {

    // Helper function to build PictureInPictureParams, excluding actions.
    private fun buildPipParams(rect: Rect, size: IntSize): PictureInPictureParams {
        return PipParamsBuilders.createBuilder().apply {
            // setAutoEnterEnabled exists only from API 31 (S); on older devices the flag is left
            // unset and autoEnterEnabled has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setAutoEnterEnabled(autoEnterEnabled)
            }
            setSourceRectHint(rect)
            // The ratio is the element's pixel size, e.g. a 1920x1080 player gives 1920/1080,
            // which is 16:9.
            setAspectRatio(Rational(size.width, size.height))
        }.build()
    }

    /**
     * Invoked during layout to update the PiP parameters based on the
     * element's size and screen position.
     *
     * @param layoutCoordinates The [LayoutCoordinates] of the Composable element
     * (typically the player's root container).
     */
    private fun onPositioned(layoutCoordinates: LayoutCoordinates) {
        // We only need to set the parameters if we are NOT already in PiP mode.
        if (!activity.isInPictureInPicture()) {
            // While in PiP the layout measures the small PiP window, so updating then would
            // overwrite the full-size hint taken before entering.
            val size = layoutCoordinates.size
            // Window-relative float pixels, truncated by toInt: position (0.0, 210.7) with size
            // 1080x608 gives Rect(0, 210, 1080, 818).
            val position = layoutCoordinates.positionInWindow()

            // Define the bounding box for the source rectangle hint.
            val sourceRect = Rect(
                position.x.toInt(),
                position.y.toInt(),
                position.x.toInt() + size.width,
                position.y.toInt() + size.height
            )

            // Update params on the Activity with the current source rect and aspect ratio.
            activity.updatePictureInPictureParams { buildPipParams(sourceRect, size) }
        }
    }

    /**
     * Called with the layout coordinates, e.g. from the [onGloballyPositioned] modifier.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Runs on every global layout pass, so params follow each resize or move of the element.
        onPositioned(layoutCoordinates)
    }
}
