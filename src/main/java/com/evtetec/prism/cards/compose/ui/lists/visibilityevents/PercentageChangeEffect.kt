package com.evtetec.prism.cards.compose.ui.lists.visibilityevents

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.evtetec.prism.cards.compose.ui.lists.Value

/**
 * Reports the visible percentage of the component once, and on every frame while the container
 * scrolls. Nothing is reported before the component has been laid out.
 */
internal suspend fun PercentageChangeEffect(
    onPercentageChanged: (VisibilityChange) -> Unit,
    scrollInProgress: State<Boolean?>,
    latestCoordinates: Value<LayoutCoordinates?>,
    topCoordinates: State<LayoutCoordinates?>,
    windowBottom: Float,
    latestPercentage: Value<Float>,
    increased: (Int, Float) -> VisibilityChange,
    decreased: (Int, Float) -> VisibilityChange,
) {
    topCoordinates.value ?: return
    do {
        reportPercentage(onPercentageChanged, latestCoordinates, windowBottom, latestPercentage, increased, decreased)
        if (scrollInProgress.value != true) return
        withFrameNanos { }
    } while (true)
}

/**
 * Reports the visible percentage of the component once; the caller restarts it when the bottom moves.
 */
internal fun BottomPercentageChangeEffect(
    onPercentageChanged: (VisibilityChange) -> Unit,
    latestCoordinates: Value<LayoutCoordinates?>,
    topCoordinates: State<LayoutCoordinates?>,
    windowBottom: Float,
    latestPercentage: Value<Float>,
    increased: (Int, Float) -> VisibilityChange,
    decreased: (Int, Float) -> VisibilityChange,
) {
    topCoordinates.value ?: return
    reportPercentage(onPercentageChanged, latestCoordinates, windowBottom, latestPercentage, increased, decreased)
}

/**
 * The percentage (0 to 100) of the component's height that lies in the window above windowBottom;
 * only a change from the last reported value is sent, with the visible top as y.
 */
private fun reportPercentage(
    onPercentageChanged: (VisibilityChange) -> Unit,
    latestCoordinates: Value<LayoutCoordinates?>,
    windowBottom: Float,
    latestPercentage: Value<Float>,
    increased: (Int, Float) -> VisibilityChange,
    decreased: (Int, Float) -> VisibilityChange,
) {
    val coordinates = latestCoordinates.value ?: return
    val height = coordinates.size.height
    if (!coordinates.isAttached || height <= 0) return
    val bounds = coordinates.boundsInWindow()
    val visibleHeight = (minOf(bounds.bottom, windowBottom) - bounds.top).coerceAtLeast(0f)
    val percentage = (visibleHeight * 100f / height).coerceAtMost(100f)
    val previous = latestPercentage.value
    if (percentage == previous) return
    latestPercentage.value = percentage
    val y = bounds.top.toInt()
    onPercentageChanged(if (percentage > previous) increased(y, percentage) else decreased(y, percentage))
}
