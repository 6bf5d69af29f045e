/*
 * Provides a Compose layout modifier that reports the incoming maximum constraints as a
 * Glide-compatible size on every measure pass, plus a helper that turns a tint colour into an
 * optional colour filter. The modifier routes each measurement through constraintsToSize, calls
 * the callback only when that yields a valid size, then measures and places the child unchanged at
 * the origin. The tint helper returns null for an unspecified colour, so callers can pass the
 * result straight through as "no filter".
 */
package com.evtetec.ui.image.compose.loader

import android.util.Size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import com.bumptech.glide.util.Util

fun Modifier.withSizeCallback(onSizeChanged: (Size) -> Unit): Modifier =
    layoutWithSizeCallback(onSizeChanged)

fun colorTintFilter(tint: Color) =
    createTintFilter(tint)

private fun constraintsToSize(constraints: Constraints): Size? {
    // Unbounded sides use Int.MIN_VALUE, which Glide treats as the original size
    val width = if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MIN_VALUE
    val height = if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MIN_VALUE
    // A bounded side of 0 fails Glide's check, so null is returned and the callback is skipped for
    // that pass.
    return if (Util.isValidDimensions(width, height)) Size(width, height) else null
}

private fun Modifier.layoutWithSizeCallback(onSizeChanged: (Size) -> Unit) = layout { measurable, constraints ->
    measureAndReport(onSizeChanged, measurable, constraints)
}

private fun MeasureScope.measureAndReport(
    onSizeChanged: (Size) -> Unit,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    // The reported size is the maximum allowed by the constraints, not the child's measured size,
    // and it is sent before measuring on every pass, so the callback may see the same size
    // repeatedly.
    constraintsToSize(constraints)?.let { size ->
        onSizeChanged(size)
    }

    val placeable = measurable.measure(constraints)
    // The layout takes exactly the child's measured size, so the modifier changes no geometry.
    return layout(placeable.width, placeable.height) {
        placeAtOrigin(placeable)
    }
}

private fun Placeable.PlacementScope.placeAtOrigin(placeable: Placeable) = placeable.place(0, 0)

private fun createTintFilter(tint: Color): ColorFilter? {
    // Color.Unspecified means no tint; returning null lets callers leave the image unfiltered.
    return if (tint == Color.Unspecified) {
        null
    } else {
        ColorFilter.tint(tint)
    }
}
