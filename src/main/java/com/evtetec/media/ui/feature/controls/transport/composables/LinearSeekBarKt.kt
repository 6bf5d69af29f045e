/*
 * Draws a non-interactive seek bar row for live playback: a stretched slider track followed by a
 * live badge with an icon and an uppercase label. LinearSeekBar reads every color, shape and text
 * style from one LinearSeekBarSkin and hands them to the two private composables, so restyling
 * goes only through the skin. The slider takes no position or callback, so its thumb is always
 * drawn at the end edge of the track.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.feature.controls.transport.TransportConstants
import com.evtetec.media.ui.feature.controls.transport.TransportDimens
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import java.util.Locale

/**
 * The 8.dp padding here stacks with the live badge's own 8.dp row padding and its 4.dp text
 * padding.
 */
@Composable
fun LinearSeekBar(
    skin: LinearSeekBarSkin,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(8.dp),
    ) {
        // weight(1f) makes the Row measure the live badge first at its natural width and then give
        // the slider all the remaining width.
        LinearSlider(
            sliderBarShape = skin.sliderBarShape,
            sliderBackgroundColor = skin.sliderBackgroundColor,
            sliderThumbShape = skin.sliderThumbShape,
            modifier = Modifier.weight(1f),
        )
        LiveIndicator(
            textStyle = skin.liveTextStyle,
            textColor = skin.liveTextColor,
        )
    }
}

@Composable
private fun LinearSlider(
    sliderBarShape: Shape,
    sliderBackgroundColor: Color,
    sliderThumbShape: Shape,
    modifier: Modifier,
) {
    // The Box takes its height from its tallest child, the 20.dp thumb, so the 4.dp bar centred in
    // it lines up with the thumb's middle.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .align(Alignment.CenterStart)
                .clip(shape = sliderBarShape)
                .background(color = sliderBackgroundColor),
        )
        // The thumb uses the bar's color and is pinned to CenterEnd, which follows layout
        // direction, so in right-to-left layouts it sits on the left.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(20.dp)
                .height(20.dp)
                .clip(shape = sliderThumbShape)
                .background(color = sliderBackgroundColor),
        )
    }
}

@Composable
private fun LiveIndicator(
    textStyle: TextStyle,
    textColor: Color,
    textAlign: TextAlign = TextAlign.Start,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(8.dp),
    ) {
        // The label string, not uppercased, doubles as the icon's content description.
        Image(
            painter = painterResource(id = TransportConstants.liveIcon),
            contentDescription = stringResource(id = TransportStrings.liveLabel),
            modifier = Modifier.size(dimensionResource(TransportDimens.liveIconSize)),
        )
        // Locale.ROOT keeps the uppercasing independent of the device locale, so a letter such as
        // i maps the same way everywhere.
        Text(
            text = stringResource(
                id = TransportStrings.liveLabel,
            ).uppercase(Locale.ROOT),
            modifier = Modifier.padding(4.dp),
            color = textColor,
            textAlign = textAlign,
            style = textStyle,
        )
    }
}
