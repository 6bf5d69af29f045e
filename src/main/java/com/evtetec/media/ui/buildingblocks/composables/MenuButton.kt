/*
 * Draws one overflow menu row: a full-width TextButton of a given height holding an icon and a
 * label side by side. Every visual value arrives as a parameter, so a caller such as
 * OverflowMenuControl resolves its skin first and passes colors, style and height through. The
 * icon, description and label are resource ids, resolved to a painter and strings here.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.evtetec.media.ui.buildingblocks.BuildingBlockDimens

/**
 * Renderer of a menu option button used by [OverflowMenuControl].
 *
 * This composable should not be used in host code.
 */
@Composable
internal fun MenuButton(
    @DrawableRes icon: Int,
    @StringRes iconDescription: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
    iconTint: Color,
    textColor: Color,
    textStyle: TextStyle,
    height: Dp,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then fillMaxWidth and height, so the button spans the
    // menu width at the height taken from the skin.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // The row's start inset and the gap between icon and text use the same
        // buildingBlockSpacing dimension, so both stay equal. Top alignment keeps the icon level
        // with the first line when the label wraps.
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(BuildingBlockDimens.buildingBlockSpacing)
            ),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(iconDescription),
                modifier = Modifier,
                tint = iconTint
            )
            // fillMaxWidth inside the Row takes only the width left after the icon and padding, so
            // a long label wraps beside the icon instead of pushing it out.
            Text(
                text = stringResource(text),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(BuildingBlockDimens.buildingBlockSpacing)
                    )
                    .fillMaxWidth(),
                color = textColor,
                style = textStyle
            )
        }
    }
}
