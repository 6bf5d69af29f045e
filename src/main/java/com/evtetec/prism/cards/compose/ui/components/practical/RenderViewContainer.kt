/*
 * Wraps composable content in a Material 3 Surface whose shape, border, tonal elevation and
 * background come from a view configuration, and makes it clickable when a handler is given. The
 * first overload returns early for hidden views, adds the test tag and layout configuration to the
 * caller's modifier, then hands off to the style-based overload. For each decoration kind only the
 * first matching entry in the decorations list is used, so later duplicates have no effect.
 */
package com.evtetec.prism.cards.compose.ui.components.practical

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.helper.thenIfNotNull
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.practical.ContentSize
import com.evtetec.practical.Shape2
import com.evtetec.practical.colorOrUnspecified
import com.evtetec.practical.view.ViewConfiguration
import com.evtetec.practical.view.ViewStyleConfiguration
import com.evtetec.practical.view.backgroundColor
import com.evtetec.prism.cards.compose.helper.applyLayoutConfiguration

@Composable
internal fun RenderViewContainer(viewConfiguration: ViewConfiguration, modifier: Modifier = Modifier, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
    // Hidden views render nothing
    if (viewConfiguration.layout.contentSize is ContentSize.Hide) {
        return
    }

    // The caller's modifier comes first, with the test tag and the layout settings chained after
    // it.
    val sizedModifier = modifier.testTag(viewConfiguration.accessibility.testTag).applyLayoutConfiguration(viewConfiguration.layout)
    RenderViewContainer(viewConfiguration.style, sizedModifier, interactionSource, onClick, content)
}

@Composable
internal fun RenderViewContainer(styleConfiguration: ViewStyleConfiguration, modifier: Modifier, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
    // With no ClipShape decoration the zero-corner default keeps the corners square.
    val shape = styleConfiguration.decorations.firstNotNullOfOrNull { it as? Shape2.ClipShape }?.toShape() ?: ShapeDefaults.zeroCornerShape
    val border = styleConfiguration.createBorderStroke()
    // A Shadow value becomes tonal elevation in dp, for example 4 gives 4.dp, and a missing shadow
    // gives 0.dp.
    val tonalElevation = styleConfiguration.decorations.firstNotNullOfOrNull { it as? Shape2.Shadow }?.value?.dp ?: 0.dp
    val backgroundColor = styleConfiguration.backgroundColor()
    // Remembered so the same ripple indication is reused across recompositions.
    val indication = remember { ripple() }

    Surface(
        modifier = modifier.thenIfNotNull(onClick) {
            clickable(interactionSource = interactionSource, indication = indication) { onClick?.invoke() }
        },
        shape = shape,
        color = backgroundColor,
        tonalElevation = tonalElevation,
        border = border
    ) {
        content()
    }
}

private fun ViewStyleConfiguration.createBorderStroke(): BorderStroke? {
    // Null is returned when there is no Stroke, so the Surface draws no border.
    decorations.firstNotNullOfOrNull { it as? Shape2.Stroke }?.let {
        return BorderStroke(
            width = it.width.dp,
            color = colorOrUnspecified(it.color)
        )
    }

    return null
}

private fun Shape2.ClipShape.toShape(): Shape {
    return when (this) {
        is Shape2.ClipShape.RoundedCorners -> RoundedCornerShape(value.dp)
        Shape2.ClipShape.Rectangle -> RectangleShape
    }
}
