package com.evtetec.cuento.compose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * A collapsing app bar with an optional header whose height is reduced as the [scrollBehavior] collapses.
 *
 * @param expandedHeight The height, in pixels, of the top bar when expanded.
 * @param header Optional header, drawn behind the top bar.
 * @param title Optional title, centered in the top bar and shown only while the scrim is on.
 * @param navigationIcon Optional navigation icon positioned at the start of the top app bar.
 * @param actions The actions displayed at the end of the top app bar.
 * @param windowInsets Window insets applied to the header. Defaults to [TopAppBarDefaults.windowInsets].
 * @param scrollBehavior the scroll behavior that automatically manages the top app bar behavior.
 * @param collapseMode the collapse mode of the header.
 * @param containerColor background color of the app bar and of the scrim over the header.
 * @param elevation the shadow elevation of the app bar.
 * @param pinned if true, vertical drags on the app bar change the height offset of the [scrollBehavior].
 * @param scrimState holds whether the scrim is currently on.
 * @param centered if false, the scrim is never turned on.
 * @param scrimThickness thickness of the line drawn at the bottom of the app bar.
 * @param scrimColor color of the line drawn at the bottom of the app bar.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
public fun CuentoCollapsingAppBar(
    expandedHeight: Int,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    scrollBehavior: TopAppBarScrollBehavior,
    collapseMode: CollapseMode = CollapseMode.PARALLAX,
    containerColor: Color = Color.Unspecified,
    elevation: Dp = 0.dp,
    pinned: Boolean = true,
    scrimState: SavedStateHolder = rememberAppBarHeaderScrimState(),
    centered: Boolean = true,
    scrimThickness: Dp = 0.dp,
    scrimColor: Color = Color.Unspecified
) {

    // When no header and no toolbar slot is given, nothing is composed at all, not even the
    // Surface.
    if (!isSlotSet(header) && !hasTitleOrActions(title, navigationIcon, actions)) return

    val collapsePinnedModifier = if (pinned) {
        // Drags on the bar itself feed straight into the shared heightOffset, so it can be
        // collapsed or expanded even when no scrolling content is under the finger. Dragging down
        // gives a positive delta, which expands.
        Modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta ->
                scrollBehavior.state.heightOffset = scrollBehavior.state.heightOffset + delta
            }
        )
    } else Modifier
    val context = LocalDensity.current
    // Draws a line along the bottom edge of the bar at every draw, using the current density for
    // the thickness.
    val scrimModifier = Modifier.drawBehind {
        val scrimThicknessPx = with(context) { scrimThickness.toPx() }
        val height = size.height
        drawLine(scrimColor, Offset(0f, height), Offset(size.width, height), scrimThicknessPx)
    }

    Surface(
        modifier = modifier
            .then(collapsePinnedModifier)
            .then(scrimModifier)
            .onSizeChanged { sizePx ->
                if (0f == scrollBehavior.state.heightOffsetLimit) {
                    // The limit is set only once, from the first measured height, and never
                    // updated. For a first height of 600 px the limit becomes -600, so the bar
                    // collapses by its full height.
                    scrollBehavior.state.heightOffsetLimit = -sizePx.height.toFloat()
                }
            },
        color = containerColor,
        shadowElevation = elevation
    ) {

        // The toolbar is placed after the header, so it is drawn on top of it.
        Box {
            // Calculate the height of the header.
            val calculatedHeaderIntPx = if (0f == scrollBehavior.state.heightOffsetLimit) {
                // Until the limit is known, the header counts as unbounded. This keeps the scrim
                // off and lets the toolbar take its full expandedHeight.
                Integer.MAX_VALUE
            } else {
                // This is the remaining visible height. With limit -600 and offset -400, |-600 -
                // (-400)| = 200 px.
                abs((scrollBehavior.state.heightOffsetLimit - scrollBehavior.state.heightOffset).toInt())
            }

            // Use an instance of SavedStateHolder to set the ScrimState
            scrimState.savedState =
                if (centered && hasTitleOrActions(title, navigationIcon, actions) && calculatedHeaderIntPx < expandedHeight * 1.33f)
                    // For expandedHeight 150 the threshold is 199.5 px, so the scrim comes on once
                    // the remaining height drops to 199 px.
                    ScrimState.SCRIM_ON
                else
                    ScrimState.SCRIM_OFF

            val isScrimOn = scrimState.savedState == ScrimState.SCRIM_ON

            if (isSlotSet(header)
            ) {
                // This stays 0 when no toolbar is drawn over the header. It is passed to
                // reduceHeightByCollapseOffset as its minHeightOffset.
                var appBarHeightOffset = 0
                if (hasTitleOrActions(title, navigationIcon, actions)) {
                    appBarHeightOffset = expandedHeight
                }

                // The scroll has user input disabled, so the header content may be taller than the
                // box without stealing drags. The excess is clipped.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(
                            rememberScrollState(),
                            false
                        )
                        .reduceHeightByCollapseOffset(
                            scrollBehavior,
                            collapseMode,
                            appBarHeightOffset
                        )
                        .windowInsetsPadding(windowInsets)
                        .clipToBounds()
                        .testTag("collapsingToolbarHeader")
                ) {
                    // isSlotSet does not smart-cast, so header must be unwrapped here even though
                    // it was already checked.
                    requireNotNull(header)()
                    // The scrim is drawn after the header content, so it covers it completely.
                    if (isScrimOn) {
                        // Apply solid scrim over header.
                        Box(Modifier.matchParentSize().background(containerColor))
                    }
                }
            }

            if (hasTitleOrActions(title, navigationIcon, actions)) {
                // The toolbar only starts to shrink once the remaining header height falls below
                // expandedHeight.
                CollapsingToolbar(
                    modifier = Modifier,
                    height = calculatedHeaderIntPx.coerceAtMost(expandedHeight),
                    expandedHeight = expandedHeight,
                    title = if (isScrimOn && title != null) {
                        // The title is only shown while the scrim is on. Otherwise an empty slot
                        // keeps the layout ids present.
                        title
                    } else { {} },
                    navigationIcon = navigationIcon ?: {},
                    actions = if (actions != null) {
                        {
                            // The Row supplies the RowScope that actions needs, since
                            // CollapsingToolbar takes a plain composable.
                            Row(
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                                content = actions
                            )
                        }
                    } else { {} }
                )
            }
        }
    }
}

/**
 * Returns true if the slot is set.
 */
private fun isSlotSet(slot: (@Composable () -> Unit)?): Boolean {
    return slot != null
}

/**
 * Returns true if any of the title\navigationIcon\actions slots is set.
 */
private fun hasTitleOrActions(
    title: (@Composable () -> Unit)?,
    navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?
): Boolean = title != null || navigationIcon != null || actions != null

/**
 * Lays out the navigation icon, title and actions of the top bar.
 */
@Composable
private fun CollapsingToolbar(
    modifier: Modifier,
    height: Int,
    expandedHeight: Int = height,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit
) {
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .layoutId("navigationIcon")
                    .testTag("collapsingToolbarBackNavigation")
                    .padding(start = iconPadding)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                navigationIcon()
            }
            Box(
                modifier = Modifier
                    .layoutId("title")
                    .testTag("collapsingToolbarTitle")
                    .padding(horizontal = iconPadding)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                title()
            }
            Box(
                modifier = Modifier
                    .layoutId("actionIcons")
                    .testTag("collapsingToolbarActions")
                    .padding(end = iconPadding)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                actions()
            }
        },
        modifier = modifier,
        measurePolicy = remember(height, expandedHeight) {
            // The policy is rebuilt whenever height or expandedHeight changes.
            MeasurePolicy { measurables, constraints ->
                // Navigation Icon
                val navpliceable = measurables.first { it.layoutId == "navigationIcon" }.measure(
                    constraints.copy(minWidth = 0, maxHeight = expandedHeight)
                )
                // Action Icons
                val appBarIconsMaxWidth = measurables.first { it.layoutId == "actionIcons" }.measure(
                    constraints.copy(minWidth = 0, maxHeight = expandedHeight)
                )
                // Title
                val width =
                    if (constraints.maxWidth == Integer.MAX_VALUE) constraints.maxWidth
                    else (constraints.maxWidth - 2 * (maxOf(
                        navpliceable.width,
                        appBarIconsMaxWidth.width
                    ))).coerceAtLeast(0)
                // The title width leaves twice the wider side slot free, so a centered title never
                // overlaps either side. With a width of 1000, a nav icon of 120 and actions of
                // 300, the title gets 1000 - 600 = 400. An unbounded width is passed through
                // unchanged.
                val titlepliceable = measurables.first { it.layoutId == "title" }.measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = width,
                        maxHeight = expandedHeight
                    )
                )

                // The layout height is the current height, not expandedHeight.
                layout(constraints.maxWidth, height) {
                    // height never exceeds expandedHeight here, so this is 0 or negative. For
                    // height 100 and expandedHeight 150 every child is placed at -50, sliding up
                    // and out of view as the bar shrinks.
                    val navTopPadding = height - expandedHeight
                    //Navigation Icon
                    navpliceable.placeRelative(0, navTopPadding)
                    //Title
                    titlepliceable.placeRelative(
                        (constraints.maxWidth - titlepliceable.width) / 2,
                        navTopPadding
                    )
                    //Action Icons
                    appBarIconsMaxWidth.placeRelative(
                        constraints.maxWidth - appBarIconsMaxWidth.width,
                        navTopPadding
                    )
                }
            }
        }
    )
}

// Horizontal padding of the top bar's slots.
private val iconPadding = 4.dp

private fun Modifier.reduceHeightByCollapseOffset(
    scrollBehavior: TopAppBarScrollBehavior,
    collapseMode: CollapseMode,
    minHeightOffset: Int
) = this.then(
    CollapsingAppBarModifier(
        scrollBehavior,
        collapseMode,
        minHeightOffset
    ) {
        name = "reduceHeightByTopBarCollapseOffsetModifier"
    }
)

/**
 * Creates and remembers an instance of [SavedStateHolder].
 */
@Composable
public fun rememberAppBarHeaderScrimState(): SavedStateHolder = rememberSaveable(
    saver = SavedStateHolder.Saver
) {
    // The saver keeps the scrim state across recreation of the composition.
    SavedStateHolder()
}
