/*
 * Shared helpers for the live activity views: a common spacing, a way to add a child to
 * ViewIds.nestedContainer, and a Dp to pixel conversion.
 */
package com.evtetec.abcnews.application.liveactivity.ui.congessional

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.core.ViewIds

internal val spacing = 6.dp

internal fun RemoteViews.addNestedView(
    nestedView: RemoteViews
) {
    addView(ViewIds.nestedContainer, nestedView)
}

internal fun Dp.dpToPx(context: Context): Int {
    // The result is truncated, so 6.dp at density 2.625 gives 15.75 and then 15.
    return (value * context.resources.displayMetrics.density).toInt()
}
