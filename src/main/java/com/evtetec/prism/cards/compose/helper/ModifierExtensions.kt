/*
 * Turns layout and style configuration into Compose Modifier chains. applyLayoutConfiguration
 * picks a size modifier from the ContentSize variant through private helpers, which convert
 * Dimension2 values by unit, and then adds padding. applyBackground adds a fill only for a solid
 * color background. applyEdgeToEdge chooses between plain fillMaxWidth and maxScreenWidth, which
 * measures content against the device screen width instead of the parent's maximum width.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evtetec.extensions.getScreenDimens
import com.evtetec.model.core.AspectRatio
import com.evtetec.practical.Background
import com.evtetec.practical.ContentSize
import com.evtetec.practical.ContentSize.AspectRatioSize.FillWidth
import com.evtetec.practical.ContentSize.AspectRatioSize.FixedHeight
import com.evtetec.practical.ContentSize.AspectRatioSize.FixedWidth
import com.evtetec.practical.ContentSize.FillWidthWrapHeight
import com.evtetec.practical.ContentSize.Fit
import com.evtetec.practical.ContentSize.Fixed
import com.evtetec.practical.Dimension2
import com.evtetec.practical.Dimension2.DimensionUnit
import com.evtetec.practical.provider.ColorProvider
import com.evtetec.practical.resolveColor
import com.evtetec.practical.toPaddingValues
import com.evtetec.practical.view.ViewLayoutConfiguration
import com.evtetec.practical.view.ViewStyleConfiguration

/**
 * Converts a Dimension2 to a width by unit. DP and COLUMNS both treat the value as dp. PERCENTAGE
 * divides by 100 to get a fill fraction, so 50 becomes fillMaxWidth(0.5).
 */
private fun Modifier.applyWidthValue(dimension: Dimension2): Modifier =
    when (dimension.unit) {
        DimensionUnit.DP -> width(dimension.value.dp)
        DimensionUnit.PERCENTAGE -> fillMaxWidth(dimension.value / 100)
        DimensionUnit.COLUMNS -> width(dimension.value.dp)
    }

/**
 * Height counterpart of applyWidthValue with the same unit handling, so 25 PERCENTAGE becomes
 * fillMaxHeight(0.25).
 */
private fun Modifier.applyHeightValue(dimension: Dimension2): Modifier =
    when (dimension.unit) {
        DimensionUnit.DP -> height(dimension.value.dp)
        DimensionUnit.PERCENTAGE -> fillMaxHeight(dimension.value / 100)
        DimensionUnit.COLUMNS -> height(dimension.value.dp)
    }

private fun Modifier.applyWidthAndHeight(contentSize: Fixed): Modifier =
    this.applyWidthValue(contentSize.width)
        .applyHeightValue(contentSize.height)

/**
 * Fills the parent width and lets the ratio set the height, passing AspectRatio.Ratio.DEFAULT as
 * the fallback argument of requireAspectRatio.
 */
private fun Modifier.fillWidthWithAspectRatio(contentSize: FillWidth): Modifier =
    this.fillMaxWidth()
        .aspectRatio(
            contentSize.aspectRatio.requireAspectRatio(
                AspectRatio.Ratio.DEFAULT
            )
        )

/**
 * Sets the height first, then calls aspectRatio with matchHeightConstraintsFirst true, so the
 * width comes from the fixed height and not the other way round.
 */
private fun Modifier.aspectRatioWithHeight(contentSize: FixedHeight): Modifier =
    this
        .applyHeightValue(contentSize.height)
        .aspectRatio(
            contentSize.aspectRatio.requireAspectRatio(
                AspectRatio.Ratio.DEFAULT
            ),
            true
        )

/**
 * Fixes the width and leaves aspectRatio at its default, which tries width constraints first, so
 * the height follows from the width.
 */
private fun Modifier.aspectRatioWithWidth(contentSize: FixedWidth): Modifier =
    this
        .applyWidthValue(contentSize.width)
        .aspectRatio(
            contentSize.aspectRatio.requireAspectRatio(
                AspectRatio.Ratio.DEFAULT
            )
        )

/**
 * Takes the full width while the height wraps its content between the configured minimum and
 * maximum.
 */
private fun Modifier.fillWidthWithHeightRange(contentSize: FillWidthWrapHeight): Modifier =
    this
        .fillMaxWidth()
        .heightIn(contentSize.height.minimum, contentSize.height.maximum)

/**
 * Both axes wrap their content, each clamped to its own minimum and maximum.
 */
private fun Modifier.sizeWithinRange(contentSize: Fit): Modifier =
    this
        .widthIn(contentSize.width.minimum, contentSize.width.maximum)
        .heightIn(contentSize.height.minimum, contentSize.height.maximum)

internal fun Modifier.applyLayoutConfiguration(
    layoutConfiguration: ViewLayoutConfiguration,
): Modifier {
    // The when is used as an expression, so it must cover every ContentSize variant; a new variant
    // needs its own case here.
    val size = when (val contentSize = layoutConfiguration.contentSize) {
        is Fixed -> applyWidthAndHeight(contentSize)
        is FixedHeight -> aspectRatioWithHeight(contentSize)
        is FixedWidth -> aspectRatioWithWidth(contentSize)
        is FillWidth -> fillWidthWithAspectRatio(contentSize)
        is FillWidthWrapHeight -> fillWidthWithHeightRange(contentSize)
        is Fit -> sizeWithinRange(contentSize)
        // Fill is matched by equality rather than by type, while Hide collapses the element to a
        // zero by zero size.
        ContentSize.Fill -> fillMaxSize()
        is ContentSize.Hide -> height(0.dp).width(0.dp)
    }
    // Padding comes after sizing, so it sits inside the chosen size and shrinks the content area
    // instead of enlarging the element.
    return size
        .padding(layoutConfiguration.padding.toPaddingValues())
}

/**
 * Only Background.Color draws anything, with its color resolved through colorProvider; any other
 * background returns the receiver unchanged.
 */
internal fun Modifier.applyBackground(
    style: ViewStyleConfiguration,
    colorProvider: ColorProvider
): Modifier = when (val background = style.background) {
    is Background.Color -> this.background(
        background.color.resolveColor(colorProvider)
    )

    else -> this
}

/**
 * Conditionally constrains the width of [Modifier].
 *
 * - If [isEdgeToEdge] is true → applies [maxScreenWidth]
 * - Otherwise → fills the parent width via [fillMaxWidth]
 *
 * @return Modified [Modifier] with applied width logic
 */
fun Modifier.applyEdgeToEdge(isEdgeToEdge: Boolean): Modifier =
    then(
        when (isEdgeToEdge) {
            // Edge-to-edge lets content reach the full screen width even when the parent offers a
            // smaller maximum width.
            true -> Modifier.maxScreenWidth()
            false -> Modifier.fillMaxWidth()
        }
    )

/**
 * Overrides the maximum width constraint to the device's screen width.
 *
 * This modifier resolves the screen dimensions to determine the width of the current screen
 * and constrains the modified element to that width. It also calls `fillMaxWidth()` internally,
 * ensuring the element fills the available screen space up to the device's max width.
 *
 * @return A composed [Modifier] that applies the device's screen width as the max width
 *         and fills the available width.
 *
 */
@Suppress("ModifierFactoryReturnType")
fun Modifier.maxScreenWidth(): Modifier = composed {
    // Reading LocalContext requires a composable scope, which is why this modifier is built with
    // composed.
    val context = LocalContext.current
    val screenWidth = context.resources.getScreenDimens().getWidth()

    // Only maxWidth is replaced by the screen width, while the other constraints pass through
    // unchanged. A child inside a narrower parent can therefore measure up to the full screen
    // width.
    layout { measurable, constraints ->
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = screenWidth,
            ),
        )

        // Reports the child's measured size as its own and places the child at the top-left corner
        // with no offset.
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }.fillMaxWidth()
}
