/*
 * Draws a tappable player icon as a Material 3 IconButton. Its modifier chain adds outer padding
 * from a dimension resource, fixes the button size and paints the background inside that padding.
 * The inner Icon is sized separately and takes its tint from the button's content color.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.BuildingBlockDimens

@Composable
fun PlayerIconButton(
    iconPainter: Painter,
    color: Color,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    shape: Shape = RectangleShape,
    enabled: Boolean = true,
    size: Dp = 44.dp,
    iconSize: Dp = 24.dp,
    @DimenRes padding: Int = BuildingBlockDimens.buildingBlockIconButtonPadding,
) {
    // Order matters here: padding comes first, so size and background apply inside it, and the
    // whole box measures size plus twice the padding on each axis.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(dimensionResource(padding))
            .size(size)
            .background(backgroundColor, shape),
        enabled = enabled,
        colors =
            IconButtonDefaults.iconButtonColors(
                contentColor = color,
            ),
    ) {
        // No tint is passed, so the icon is tinted with the content color set above.
        Icon(
            painter = iconPainter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
        )
    }
}
