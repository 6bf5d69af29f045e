/*
 * Hosts an AspectRatioFrameLayout in Compose that stacks a full-size SurfaceView, an optional
 * SubtitleView and an optional empty FrameLayout, then reports them once through onViewsChanged
 * when the views are built. Crop and aspect ratio are applied at creation and again on each
 * update. When clearOnDispose is set, leaving composition reports null for all three views.
 */
package com.evtetec.media.ui.feature.core.composables

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView

/**
 *
 * Provides the components required to render media on a surface
 */
@Composable
fun PlayerSurface(
    onViewsChanged: (surface: SurfaceView?, subtitles: View?, container: ViewGroup?) -> Unit,
    modifier: Modifier = Modifier,
    enableCrop: Boolean = false,
    aspectRatio: Float = 16f / 9f,
    showContainer: Boolean = true,
    showSubtitles: Boolean = true,
    clearOnDispose: Boolean = true
) {
    AndroidView(
        factory = { context ->
            val layout = AspectRatioFrameLayout(context).apply {
                applyLayoutSettings(enableCrop, aspectRatio)
                val surface = SurfaceView(context)
                val subtitles = SubtitleView(context)
                addView(surface, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                if (showSubtitles) {
                    addView(subtitles, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
                // Added last, the container lies above the surface and subtitles in the frame;
                // with showContainer false the callback receives null.
                val container = if (showContainer) {
                    FrameLayout(context).also {
                        addView(it, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    }
                } else {
                    null
                }
                // The subtitle view is reported even when showSubtitles is false and it was never
                // added.
                onViewsChanged(surface, subtitles, container)
            }
            layout
        },
        modifier = modifier,
        update = {
            it.applyLayoutSettings(enableCrop, aspectRatio)
        })

    if (clearOnDispose) {
        // The constant key keeps this effect from restarting on recomposition, so the nulls are
        // reported only on disposal.
        DisposableEffect(true) {
            onDispose {
                onViewsChanged(null, null, null)
            }
        }
    }
}

private fun AspectRatioFrameLayout.applyLayoutSettings(enableCrop: Boolean, aspectRatio: Float) {
    // Crop selects zoom mode, which fills the frame and cuts off overflow; otherwise fit mode
    // keeps the whole frame at the ratio, 16f/9f by default.
    resizeMode = if (enableCrop) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
    setAspectRatio(aspectRatio)
}
