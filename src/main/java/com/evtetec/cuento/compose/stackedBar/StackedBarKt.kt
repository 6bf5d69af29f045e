/*
 * Draws a horizontal bar split into coloured segments, each as wide as its share of the summed
 * proportions, with optional width animation and overlay text recoloured where it crosses each
 * segment. StackedBar measures itself through onPlaced. Once it has a non-zero width, it
 * reconciles a remembered list of SegmentState objects against the incoming segments whenever that
 * list changes. Reconciliation drops states that finished collapsing and renumbers the rest. It
 * then matches segments by id: new ones are inserted, passed-over ones collapse to zero, and
 * changed or moved ones get new start and target widths. RenderSegment and SegmentBlendTextArea
 * both take their width from the same SegmentState through segmentViewWidth, so each overlay blend
 * box follows its segment.
 */
package com.evtetec.cuento.compose.stackedBar

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.log.LogRegistry

/**
 * Drops states whose target width is zero, which are those collapsed by removeSegments in the
 * previous update or segments of zero proportion. Iterating a copy lets the snapshot list be
 * changed while scanning. Collapsing segments stay on screen until the next segment change, when
 * they are removed here before matching.
 */
@Composable
private fun RemoveEmptySegments(segments: SnapshotStateList<SegmentState>) {
    val toRemove = segments.toList().filter { it.targetWidth == 0.dp }
    toRemove.map {
        segments.remove(it)
    }
}

/**
 * Draws one segment box at its current width, with its label, and with a leading divider on every
 * segment whose index is not zero. prevSegmentId is remembered by call position, not by id, so it
 * differs from the current id on the frame a row slot starts showing another segment. Setting
 * segmentState.animationInitialized during composition lets the next composition leave the paused
 * start width and animate toward the target.
 */
@Composable
private fun RenderSegment(
    segmentState: SegmentState,
    barHeight: Dp,
    dividerData: Divider? = null,
    animate: Boolean,
    animationDuration: Int,
    labelContent: @Composable () -> Unit
) {
    val segmentId = segmentState.segment.id
    var animationInitialized by remember(segmentId) { mutableStateOf(false) }
    var prevSegmentId by remember { mutableStateOf(segmentState.segment.id) }
    // When animating, each new segment id starts with its label hidden; without animation labels
    // show at once.
    var isLabelShown by remember(segmentId) { mutableStateOf(!animate) }

    LogRegistry.warningSink.log(
        """RenderSegment segment[${segmentState.segment.id}] 
   prev segmentId $prevSegmentId,
   animationInitialized $animationInitialized,
   expanded ${segmentState.segment.initiallyExpanded},
   startWidth ${segmentState.startWidth},
   targetWidth ${segmentState.targetWidth}"""
    )

    val width: Dp = segmentViewWidth(segmentState, prevSegmentId, animate, animationDuration)
    Box(
        modifier = Modifier
            .background(segmentState.segment.color)
            .size(width = width, height = barHeight)
            .testTag("stackedBarSegment"),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn after the label so the divider sits on top at the segment's leading edge.
        if (isLabelShown) labelContent()
        if (dividerData != null && segmentState.index != 0) Divider(dividerData)
    }

    prevSegmentId = segmentState.segment.id
    segmentState.animationInitialized = true

    // The label appears once the displayed width has reached the target, so it is not shown inside
    // a growing box; without animation the width equals the target on the first frame.
    if (segmentState.targetWidth == width) {
        isLabelShown = true
    }

    LaunchedEffect(key1 = segmentId) {
        if (animate) {
            animationInitialized = true
        }
    }
}

/**
 * Empty box matching its segment's width, used inside the overlay's offscreen layer to recolour
 * overlay text lying over that segment. Because it passes isBlend, its transition holds the start
 * width until both flags are set; animationBlendInitialized is set here during composition after
 * its first frame.
 */
@Composable
private fun SegmentBlendTextArea(
    segmentState: SegmentState,
    barHeight: Dp,
    animate: Boolean,
    animationDuration: Int
) {
    var blendAnimationInitialized by remember(segmentState.segment.id) { mutableStateOf(false) }
    var prevSegmentId by remember { mutableStateOf(segmentState.segment.id) }
    val width: Dp =
        segmentViewWidth(segmentState, prevSegmentId, animate, animationDuration, isBlend = true)
    Box(
        modifier = Modifier
            .size(width = width, height = barHeight)
            .drawWithContent {
                // SrcIn recolours what the overlay already drew here with the segment's label colour
                drawRect(
                    color = segmentState.segment.labelColor,
                    blendMode = BlendMode.SrcIn,
                    size = Size(size.width, size.height)
                )
            }
            .testTag("stackedBarSegmentBlendText"))

    prevSegmentId = segmentState.segment.id
    segmentState.animationBlendInitialized = true

    LaunchedEffect(key1 = segmentState.segment.id) {
        if (animate) {
            blendAnimationInitialized = true
        }
    }
}

/**
 * Centres the label horizontally by TextAlign and vertically by wrapContentHeight inside a
 * bar-high box.
 */
@Composable
private fun SegmentText(barHeight: Dp, text: String, style: TextStyle) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .height(barHeight)
            .wrapContentHeight(),
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Each width is proportion over the sum of all proportions times the measured width; for example,
 * proportions 1, 2 and 1 on a 400 px bar give 100, 200 and 100 px. The row stays empty until
 * onPlaced reports a width above zero. Segments are reconciled only when the list differs from the
 * last one applied, so a change in measured width alone does not recompute widths. Clicks are
 * handled without an indication, and only when clickable is true.
 */
@Composable
fun StackedBar(
    modifier: Modifier,
    segments: List<Segment>,
    overlayData: Overlay? = null,
    dividerData: Divider? = null,
    backgroundColor: Color = Color.Transparent,
    textStyle: TextStyle = TextStyle.Default,
    animate: Boolean = false,
    animationDuration: Int = 1_000,
    clickable: Boolean = false,
    onClick: (() -> Unit)? = null
) {

    // Copy of the list last reconciled, compared by element equality to detect a change.
    val lastSegments: SnapshotStateList<Segment> = remember { mutableStateListOf() }
    // Per-segment state in display order, including segments still collapsing.
    val segmentStates: SnapshotStateList<SegmentState> = remember { mutableStateListOf() }
    // Measured sizes live in state, so the onPlaced write after the first layout recomposes the
    // bar with real sizes.
    val barHeight: MutableState<Dp> = remember { mutableStateOf(0.dp) }
    val barWidthPxForLog: MutableIntState = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    val total: Int = segments.sumOf { it.proportion }
    val numExpanded = segments.count { it.initiallyExpanded }
    // Sum in px of the previous target widths of current segments whose stored state is not
    // initially expanded; it reads the states as they were before this update's reconciliation.
    val hiddenSegmentsWidth: Int = with(LocalDensity.current) {
        segments.map {
            val segState = segmentStates.find { segmentState ->
                segmentState.segment.id == it.id && !segmentState.segment.initiallyExpanded
            }
            segState?.targetWidth ?: 0.dp
        }.fold(0.dp) { acc, dp -> acc + dp }.toPx()
    }.toInt()
    val barWidthPx: Int = getBarWidthPx(barWidthPxForLog)
    // Space left for initially expanded segments, split evenly with integer division; for example,
    // a 300 px bar with 100 px hidden and 2 expanded gives 100 px each. It is used only as the
    // start width of expanded segments when every state is new.
    val perSegmentExpandedWidthPx = if (numExpanded > 0) (barWidthPx - hiddenSegmentsWidth) / numExpanded else barWidthPx

    LogRegistry.warningSink.log("total $total, barHeight ${getBarHeight(barHeight)}, barWidthPx $barWidthPx ")

    Box(modifier = modifier
        .background(backgroundColor)
        .onPlaced {
            setBarHeight(barHeight, with(density) { it.size.height.toDp() })
            setBarWidthPx(barWidthPxForLog, it.size.width)
        }
        .let {
            if (clickable) it.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick?.invoke()
            } else it
        }, contentAlignment = Alignment.TopStart) {

        // Zero until the first placement, so the first composition renders only the background and
        // any overlay.
        if (getBarWidthPx(barWidthPxForLog) > 0) {
            if (lastSegments.toList() != segments) {
                LogRegistry.warningSink.log("Recompose: segments update")
                // Removing finished collapses and renumbering before matching makes foundIndex
                // refer to the list as it is shown.
                RemoveEmptySegments(segmentStates)
                InitializeSegmentStates(segmentStates)
                UpdateSegmentStates(
                    segments,
                    segmentStates,
                    total,
                    barWidthPx,
                    perSegmentExpandedWidthPx
                )
                // Recorded last so the same list is not reconciled again on the next
                // recomposition.
                replaceSegments(lastSegments, segments)
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Rendered without a key, so values remembered inside RenderSegment follow row
                // position rather than segment id.
                segmentStates.forEach { segmentState ->
                    RenderSegment(
                        segmentState = segmentState,
                        barHeight = getBarHeight(barHeight),
                        dividerData = dividerData,
                        animate = animate,
                        animationDuration = animationDuration
                    ) {
                        // Null or empty labels render nothing.
                        segmentState.segment.label?.takeIf { it.isNotEmpty() }?.let {
                            SegmentText(
                                getBarHeight(barHeight),
                                it,
                                textStyle.copy(color = segmentState.segment.labelColor)
                            )
                        }
                    }
                }
            }
        }
        // Composed after the row so it lies above the segments.
        overlayData?.let {
            Overlay(
                segmentStates,
                overlayData,
                getBarHeight(barHeight),
                animate,
                animationDuration
            )
        }
    }
}

private fun getBarHeight(barHeight: MutableState<Dp>): Dp {
    return barHeight.value
}

private fun setBarHeight(barHeight: MutableState<Dp>, value: Dp) {
    barHeight.value = value
}

/**
 * Reading intValue during composition subscribes the caller, so the onPlaced write triggers a
 * recomposition.
 */
private fun getBarWidthPx(barWidthPxForLog: MutableIntState): Int {
    return barWidthPxForLog.intValue
}

private fun setBarWidthPx(barWidthPxForLog: MutableIntState, value: Int) {
    barWidthPxForLog.intValue = value
}

/**
 * Walks the new segments in order, with currentIndex as the slot in segmentStates for the current
 * segment. For example, with states A, B, C and new list A, C: A matches at 0. C is found at 2,
 * past slot 1, so B is collapsed and currentIndex jumps to 2. The final call then collapses
 * nothing, and B keeps its slot with a zero target until RemoveEmptySegments drops it on the next
 * change.
 */
@Composable
private fun UpdateSegmentStates(
    segments: List<Segment>,
    segmentStates: SnapshotStateList<SegmentState>,
    total: Int,
    barWidthPx: Int,
    expandedSegmentWidthPx: Int
) {
    // Only a first fill lets initially expanded segments start at the expanded width instead of
    // growing from zero.
    val isAllNew = segmentStates.size == 0
    var currentIndex = 0

    segments.forEachIndexed { newIndex, segment ->
        val foundIndex: Int = segmentStates.indexOfFirst { segState -> segState.segment.id == segment.id }
        LogRegistry.warningSink.log("segment foundIndex at $foundIndex")
        // A state found before currentIndex was already passed over, so a fresh state is inserted
        // instead of reusing it.
        if (foundIndex == -1 || foundIndex < currentIndex) {
            // it is a new segment, or one whose old state was passed over and collapsed already
            val targetWidthPx: Int = ((segment.proportion.toFloat() / total) * barWidthPx).toInt()
            val startWidthPx: Int =
                if (isAllNew && segment.initiallyExpanded) {
                    expandedSegmentWidthPx
                } else {
                    0
                }
            val segState = createSegmentState(segment, startWidthPx, targetWidthPx, currentIndex)
            // Inserting shifts later states, which is why the match is searched again for every
            // segment.
            insertSegment(segmentStates, segState, currentIndex)
        } else {
            // this is an existing segment
            if (newIndex < foundIndex) {
                // Collapses every state between currentIndex and the match, and returns the match
                // position as the new currentIndex.
                currentIndex = removeSegments(segmentStates, currentIndex, foundIndex)
            }
            val segState = segmentStates[foundIndex]
            if (segState.segment != segment || segState.index != foundIndex) {
                val targetWidthPx: Int =
                    ((segment.proportion.toFloat() / total) * barWidthPx).toInt()
                segState.segment = segment
                // Animates from the width the state was heading to, not from the width currently
                // on screen.
                segState.startWidth = segState.targetWidth
                segState.targetWidth = with(LocalDensity.current) { targetWidthPx.toDp() }
                segState.index = currentIndex
                // Resetting both flags pauses the transitions for one composition so they restart
                // from the new start width.
                segState.animationInitialized = false
                segState.animationBlendInitialized = false
            }
        }
        currentIndex += 1
    }
    // States left after the last segment are collapsed to zero width.
    removeSegments(segmentStates, currentIndex, segmentStates.size)
}

/**
 * Converts pixel widths to Dp with the current density.
 */
@Composable
private fun createSegmentState(
    segment: Segment,
    startWidthPx: Int,
    targetWidthPx: Int,
    index: Int
): SegmentState {
    val density = LocalDensity.current
    val startWidth: Dp = with(density) { startWidthPx.toDp() }
    val targetWidth: Dp = with(density) { targetWidthPx.toDp() }
    return SegmentState(
        startWidth = startWidth,
        targetWidth = targetWidth,
        segment = segment,
        index = index
    )
}

/**
 * Appends when index is at or past the end, so an index equal to the size is accepted.
 */
private fun insertSegment(segments: SnapshotStateList<SegmentState>, segmentState: SegmentState, index: Int) {
    if (index < segments.size) {
        LogRegistry.warningSink.log("insert segment ${segmentState.segment.id} at $index")
        segments.add(index, segmentState)
    } else {
        LogRegistry.warningSink.log("insert segment ${segmentState.segment.id} to end")
        segments.add(segmentState)
    }
}

@Composable
private fun removeSegments(segments: SnapshotStateList<SegmentState>, start: Int, end: Int): Int {
    var i: Int = start
    while (i < end && i < segments.size) {
        val segmentState = segments[i]
        segmentState.index = -1
        segmentState.segment = segmentState.segment.copy(proportion = 0)
        segmentState.startWidth = segmentState.targetWidth
        segmentState.targetWidth = 0.dp
        segmentState.animationInitialized = false
        segmentState.animationBlendInitialized = false
        i += 1
    }
    return i
}

/**
 * Clears and refills so the remembered list holds exactly the new elements.
 */
private fun <T> replaceSegments(segments: SnapshotStateList<T>, newSegments: List<T>) {
    segments.clear()
    segments.addAll(newSegments)
}

/**
 * Uses the animated width only when animating and the start and target differ; otherwise it
 * returns the target directly. When the slot's remembered id differs from the segment's id,
 * startWidth is returned for that frame instead of the animated value. The transition is composed
 * only inside the animating branch.
 */
@Composable
private fun segmentViewWidth(
    segmentState: SegmentState,
    prevSegmentId: String,
    animate: Boolean,
    animationDuration: Int,
    isBlend: Boolean = false
): Dp = if (animate && segmentState.startWidth != segmentState.targetWidth) {
    val animWidth = updateTransitionData(segmentState, animationDuration, isBlend).width
    if (prevSegmentId != segmentState.segment.id) segmentState.startWidth else animWidth
} else {
    segmentState.targetWidth
}

/**
 * Animates width with a transition keyed on the SegmentState object. By operator precedence, pause
 * is (isBlend and the blend flag unset) or animationInitialized unset, so blend areas also wait
 * for the segment's own flag. While paused the target is startWidth with zero duration; otherwise
 * it is targetWidth over animationDuration ms.
 */
@Composable
private fun updateTransitionData(
    segmentState: SegmentState,
    animationDuration: Int,
    isBlend: Boolean = false
): AnimatedWidth {
// Creates a Transition and returns its Transition state
    val transition: Transition<SegmentState> = updateTransition(segmentState, label = "segment[${segmentState.segment.id}]")

// Defines an animation (with a target value based on the state)

    // While paused the width snaps to the start width without animating
    val pause: Boolean = isBlend && !segmentState.animationBlendInitialized || !segmentState.animationInitialized

    val animatedWidth: State<Dp> = transition.animateDp(transitionSpec = {
        tween(durationMillis = if (pause) 0 else animationDuration,
            delayMillis = 0)
    }, label = "segment[${segmentState.segment.id}]") { state ->
        if (pause) state.startWidth else state.targetWidth
    }

// Holds the animation values.
    return remember(transition) {
        // Wrapped once per transition, so callers read the same animated State across
        // recompositions.
        AnimatedWidth(animatedWidth)
    }
}


/**
 * Crossfades between old and new text over a fixed 1000 ms, regardless of animationDuration.
 */
@Composable
private fun CrossfadeText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle
) {
    Crossfade(
        targetState = text,
        modifier = modifier,
        animationSpec = tween(
            durationMillis = 1_000,
            delayMillis = 0
        )
    ) {
        Text(
            text = it,
            style = style
        )
    }
}

/**
 * Full-height strip of the divider's width and colour inside a segment box.
 */
@Composable
private fun Divider(dividerData: Divider) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(dividerData.width)
            .background(dividerData.color)
    )
}

/**
 * Renumbers states after removal; a state whose position changed snaps to its target width with
 * both flags reset, so the shift itself is not animated.
 */
@Composable
private fun InitializeSegmentStates(segments: SnapshotStateList<SegmentState>) {
    segments.forEachIndexed { index, segment ->
        if (segment.index != index) {
            segment.index = index
            segment.startWidth = segment.targetWidth
            segment.animationInitialized = false
            segment.animationBlendInitialized = false
        }
    }
}

/**
 * Offscreen compositing confines the SrcIn rectangles to this layer. Labels are drawn first, then
 * each blend box recolours only the label pixels under it to that segment's labelColor, leaving
 * the segments beneath untouched. Blend boxes use the same order and widths as the segment row, so
 * the colour boundaries line up with the segment edges.
 */
@Composable
private fun Overlay(
    segmentStates: List<SegmentState>,
    overlayData: Overlay,
    barHeight: Dp,
    animate: Boolean,
    animationDuration: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(barHeight)
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen),
        contentAlignment = Alignment.TopStart
    ) {
        OverlayLabels(overlayData.textLeft, overlayData.textRight, animate)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            segmentStates.forEach { segmentState: SegmentState ->
                LogRegistry.warningSink.log(
                    """SegmentBoxBlend[!!!!!!] id[${segmentState.segment.id}] 
   startWidth ${segmentState.startWidth},
   targetWidth ${segmentState.targetWidth}"""
                )
                SegmentBlendTextArea(segmentState, barHeight, animate, animationDuration)
            }
        }
    }
}

/**
 * Crossfades text changes only when animating.
 */
@Composable
private fun OverlayLabel(modifier: Modifier, text: String, style: TextStyle, animate: Boolean) {
    if (animate) {
        CrossfadeText(modifier, text, style)
    } else {
        Text(
            text = text,
            modifier = modifier,
            style = style
        )
    }
}

/**
 * The left label is offset inward from the start; the right label's offset is negated, so a
 * positive offsetRightX also moves it inward from the end.
 */
@Composable
private fun BoxScope.OverlayLabels(
    leftLabel: OverlayLabel.Left?,
    rightLabel: OverlayLabel.Right?,
    animate: Boolean
) {
    if (leftLabel != null) {
        OverlayLabel(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = leftLabel.offsetLeftX),
            text = leftLabel.text,
            style = leftLabel.style,
            animate = animate
        )
    }
    if (rightLabel != null) {
        OverlayLabel(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(x = -(rightLabel.offsetRightX)),
            text = rightLabel.text,
            style = rightLabel.style,
            animate = animate
        )
    }
}
