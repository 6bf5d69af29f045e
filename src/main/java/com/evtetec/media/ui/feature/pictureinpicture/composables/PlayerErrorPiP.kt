/*
 * Draws an error title centred over a filled background, meant for the small PiP window. Every
 * styling parameter can be left out. The colour and text-style defaults come from the same theme
 * values that PiPErrorControlSkinProvider.createSkin uses, and maxWidth defaults to 275.dp as in
 * PiPErrorControlSkin.
 */
package com.evtetec.media.ui.feature.pictureinpicture.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.ColorSchemeTokens
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStylesDefaults

/**
 * PlayerErrorPiP
 * @param title String
 * @param modifier Modifier
 * @param maxWidth Dp
 * @param textColor Color
 * @param style TextStyle
 * @param backgroundColor Color
 */
@Composable
public fun PlayerErrorPiP(
    title: String,
    modifier: Modifier = Modifier,
    maxWidth: Dp = 275.dp,
    textColor: Color = ColorSchemeTokens.colorScheme.onBackground,
    style: TextStyle = PlayerTextStylesDefaults.textStyles.captionStyle,
    backgroundColor: Color = ColorSchemeTokens.colorScheme.background
) {
    // The background is added after the caller's modifier, so it fills the size that modifier
    // gives. Any padding in that modifier stays unpainted.
    Column(
        modifier = modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // width sets a fixed width, not a limit, and the parent's constraints can still narrow it.
        // A long title wraps inside this width and each line is centred.
        Text(
            text = title,
            modifier = Modifier.width(maxWidth),
            color = textColor,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
