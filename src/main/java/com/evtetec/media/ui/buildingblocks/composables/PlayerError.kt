/*
 * Draws a centred error panel over a translucent black backdrop, with a title, a message, an
 * optional code line and one action button. Every colour, style and size comes from the caller.
 * The composable keeps no state and formats no text, and tapping the button only calls onClick.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * The player's error panel: a header, the message, the error code when there is one, and a button
 * (with an optional leading icon) that sends the error's action through [onClick].
 */
@Composable
fun PlayerError(
    title: String,
    message: String,
    code: String?,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier,
    backgroundColorAlpha: Float,
    headerColor: Color,
    headerStyle: TextStyle,
    messageColor: Color,
    messageStyle: TextStyle,
    codeColor: Color,
    codeStyle: TextStyle,
    textMarginTop: Dp,
    @DrawableRes buttonIcon: Int?,
    buttonBackgroundColor: Color,
    buttonShape: Shape,
    buttonTextColor: Color,
    buttonTextStyle: TextStyle,
    buttonMarginTop: Dp,
    buttonHeight: Dp,
    buttonIconSpace: Dp,
) {
    // The alpha applies only to the black backdrop, not to the texts. For example, 0.6 gives a 60%
    // black layer, while the title and button keep their own colours.
    Column(
        modifier = modifier.background(Color.Black.copy(alpha = backgroundColorAlpha)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = headerColor, style = headerStyle, textAlign = TextAlign.Center)
        // The texts below the title all get the same top padding, so the message and the code sit
        // evenly spaced under it.
        Text(
            text = message,
            modifier = Modifier.padding(top = textMarginTop),
            color = messageColor,
            style = messageStyle,
            textAlign = TextAlign.Center
        )
        // A null code drops both the line and its padding, so the button moves up by textMarginTop
        // plus the height of the code text.
        if (code != null) {
            Text(
                text = code,
                modifier = Modifier.padding(top = textMarginTop),
                color = codeColor,
                style = codeStyle,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(buttonMarginTop))
        // The button's height is fixed by buttonHeight, and the given container colour replaces
        // the text button's transparent default.
        TextButton(
            onClick = onClick,
            modifier = Modifier.height(buttonHeight),
            shape = buttonShape,
            colors = ButtonDefaults.textButtonColors(containerColor = buttonBackgroundColor)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (buttonIcon != null) {
                    // The icon takes the label's colour and has no content description, so
                    // accessibility services read only the button text.
                    Icon(painter = painterResource(buttonIcon), contentDescription = null, tint = buttonTextColor)
                    // This gap is added only when there is an icon, so a text-only button has no
                    // leading space.
                    Spacer(modifier = Modifier.width(buttonIconSpace))
                }
                Text(text = buttonText, color = buttonTextColor, style = buttonTextStyle)
            }
        }
    }
}
