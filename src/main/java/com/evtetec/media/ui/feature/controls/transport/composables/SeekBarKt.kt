/*
 * Renders a media seek bar with the elapsed time on the left, the remaining time on the right and
 * a custom track with ad-break markers between them. The incoming millisecond position becomes a
 * 0..1 slider fraction. During a drag a saved local fraction is shown instead, so incoming
 * position updates do not move the thumb. The first value change calls onStartSeek, later changes
 * call onScrub, and the end of the gesture calls onRelease, each with the fraction scaled back to
 * milliseconds. TrackHeight must run before the track lambda reads the cached heights.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.utils.TimeFormat
import com.evtetec.media.ui.buildingblocks.utils.formatDuration
import com.evtetec.media.ui.feature.controls.transport.R
import kotlinx.collections.immutable.ImmutableList

// Track heights are read from resources once and then cached.
private var trackHeight: Float? = null
/**
 * Despite its name, this value is used as the track height while the bar is being dragged.
 */
private var trackCornerRadius: Float? = null

@Composable
internal fun TrackHeight() {
    // Resources are read only while a cache is still null, so both values are fixed by the first
    // composition for the rest of the process.
    trackHeight = if (trackHeight == null) integerResource(id = R.integer.trackHeight).toFloat() else trackHeight
    trackCornerRadius = if (trackCornerRadius == null) integerResource(id = R.integer.trackCornerRadius).toFloat() else trackCornerRadius
}

@Composable
fun SeekBar(
    position: Int,
    duration: Int,
    onStartSeek: (Position: Int) -> Unit,
    onRelease: (Position: Int) -> Unit,
    onScrub: (Position: Int) -> Unit,
    adBreaks: ImmutableList<Pair<Int, Boolean>>,
    skin: SeekBarSkin,
    modifier: Modifier = Modifier,
) {
    // This is float division, so a zero duration gives NaN or infinity rather than throwing.
    val value = position.toFloat() / duration
    // Integer division truncates to whole seconds, for example 90500 ms becomes 90 s; these values
    // feed only the accessibility description.
    val newDuration = duration.div(other = 1000)
    val newPosition = position.div(other = 1000)

    // The initial value only seeds the state; afterwards only handleValueChange writes it, and it
    // survives recreation.
    val sliderState = rememberSaveable { mutableStateOf(value) }

    val description = generateDescriptionForTime(
        newPosition, newDuration
    )

    // Set by the first value change and cleared when the change finishes; it decides which
    // fraction the slider shows.
    val dragged = rememberSaveable { mutableStateOf(false) }

    val interactionSource = remember { MutableInteractionSource() }
    // Tracks the drag gesture itself, separately from the dragged flag; it hides the thumb and
    // switches the track height.
    val isDragged by interactionSource.collectIsDraggedAsState()

    val colors = SliderDefaults.colors(
        thumbColor = skin.sliderThumbColor,
    )
    TrackHeight()
    // Shows the local fraction while seeking so playback updates do not fight the user's finger.
    val updatedValue = if (dragged.value) sliderState.value else value
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.padding(8.dp),
    ) {
        ProgressText(position, skin.progressTextColor, skin.progressTextStyle)

        Slider(
            value = updatedValue,
            onValueChange = {
                handleValueChange(onScrub, duration, onStartSeek, dragged, sliderState, it)
            },
            modifier = Modifier
                .height(40.dp)
                .weight(1f)
                .semantics { stateDescription = description },
            enabled = true,
            onValueChangeFinished = {
                handleValueChangeFinished(onRelease, duration, dragged, sliderState)
            },
            colors = colors,
            interactionSource = interactionSource,
            thumb = {
                if (!isDragged) {
                    // The thumb is drawn only when no drag is in progress.
                    SliderDefaults.Thumb(
                        interactionSource = interactionSource, colors = colors, enabled = true,
                        thumbSize = DpSize(
                            integerResource(R.integer.thumbSize).dp,
                            integerResource(R.integer.thumbSize).dp
                        )
                    )
                }
            },
            track = { sliderState ->

                val value = sliderState.value
                val height = (if (isDragged) trackCornerRadius else trackHeight) ?: 0f
                val animatedHeight = animateFloatAsState(targetValue = height)

                renderExpandableTrack(
                    fraction = value,
                    width = animatedHeight.value,
                    adBreaks = adBreaks,
                    activeColor = skin.activeTrackColor,
                    inactiveColor = skin.inactiveTrackColor,
                    adColor = skin.inactiveAdColor,
                    secondaryAdColor = skin.activeAdColor,
                    cornerRadius = skin.sliderCornerRadius
                )
            },
            steps = 0,
            valueRange = 0f..1f
        )
        // Remaining time, for example 200000 - 50000 = 150000 ms, is right-aligned.
        ProgressText(
            duration - position,
            skin.progressTextColor,
            skin.progressTextStyle,
            TextAlign.End
        )
    }
}

private fun handleValueChangeFinished(
    onRelease: (Int) -> Unit,
    duration: Int,
    dragged: MutableState<Boolean>,
    sliderState: MutableState<Float>
) {
    // The flag is cleared first so the next recomposition follows the external position again; for
    // example 0.25 × 200000 reports 50000 ms.
    dragged.value = false
    onRelease((duration * sliderState.value).toInt())
}

// The first change of a drag starts the seek, later changes scrub.
private fun handleValueChange(
    onSeek: (Int) -> Unit,
    duration: Int,
    onStartSeek: (Int) -> Unit,
    dragged: MutableState<Boolean>,
    sliderState: MutableState<Float>,
    newValue: Float
) {
    // The value is stored before the callback so the reported position matches the fraction the
    // slider will show.
    sliderState.value = newValue
    if (dragged.value) onSeek((duration * sliderState.value).toInt())
    else {
        // This branch runs only on the first change after a release, and it sets the flag so later
        // changes scrub.
        onStartSeek((duration * sliderState.value).toInt())
        dragged.value = true
    }
}

@Composable
private fun ProgressText(
    time: Int,
    color: Color,
    textStyle: TextStyle,
    textAlign: TextAlign = TextAlign.Start
) {

    // The label is measured without constraints and that width becomes its minimum, so the
    // weighted slider cannot squeeze the text.
    MeasureUnconstrainedViewWidth(
        viewToMeasure = {
            Text(
                text = formatDuration(time, TimeFormat.MsFormat),
                style = textStyle,
                textAlign = textAlign,
            )
        },
    ) { measuredWidth ->
        Text(
            text = formatDuration(time, TimeFormat.MsFormat),
            modifier = Modifier
                .padding(4.dp)
                .widthIn(min = measuredWidth),
            color = color,
            style = textStyle,
            textAlign = textAlign,
        )
    }
}

@Composable
private fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (measuredWidth: Dp) -> Unit,
) {
    // Two slots are subcomposed under distinct ids. The first is measured with zero minimums and
    // only its width is read; it is never placed. The content is measured with the parent's
    // constraints, and the layout takes its size.
    SubcomposeLayout { constraints ->
        val measuredWidth = subcompose("viewToMeasure", viewToMeasure)[0]
            .measure(Constraints(minWidth = 0, minHeight = 0))
            .width
            .toDp()

        val contentPlaceable = subcompose("content") {
            content(measuredWidth)
        }[0].measure(constraints)

        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}
