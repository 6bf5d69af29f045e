/*
 * Reports changes in a component's visible percentage by recording its layout coordinates on every
 * global positioning pass and handing them, with a usable window bottom, to an effect that builds
 * Increased or Decreased changes. The first modifier restarts that effect when the first
 * coordinates arrive or the scroll-in-progress stream emits, and the second restarts it whenever
 * the component's bottom edge moves in the window. Top coordinates are captured once, while bottom
 * coordinates are overwritten on every pass.
 */
package com.evtetec.prism.cards.compose.ui.lists.visibilityevents

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.window.layout.WindowMetricsCalculator
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.Value
import com.google.android.material.appbar.AppBarLayout

/**
 * Modifier that reports changes of the visible percentage through [onPercentageChanged],
 * re-evaluated whenever the scroll state of [scrollStateProvider] changes.
 */
@SuppressLint("NewApi")
fun Modifier.visibilityPercentageChanges(
    scrollStateProvider: LazyContainerScrollStateProvider,
    onPercentageChanged: (VisibilityChange) -> Unit
) = composed {
    // Starts as null until the stream emits, and its value is an effect key, so each new emission
    // restarts the effect.
    val state = scrollStateProvider.isScrollInProgress
        .subscribeAsState(initial = null)
    val latestPercentage = remember { Value(0f) }
    // Not an effect key, so overwriting it on each layout pass does not restart the effect by
    // itself.
    val latestBottomCoordinates = remember {
        Value<LayoutCoordinates?>(null)
    }
    // Observable state written only once, so as a key it restarts the effect once, when it goes
    // from null to the first coordinates.
    val topCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val view = LocalView.current
    // Has no keys, so the window bottom is computed once and kept across recompositions.
    val windowBottom = remember({ getWindowBottom(view) })
    // A key change cancels the running coroutine and launches a new one with the same remembered
    // holders.
    LaunchedEffect(topCoordinates.value, state.value) {
        PercentageChangeEffect(
            onPercentageChanged,
            state,
            latestBottomCoordinates,
            topCoordinates,
            windowBottom,
            latestPercentage,
            VisibilityChange::Increased,
            VisibilityChange::Decreased
        )
    }
    onGloballyPositioned { newCoordinates ->
        if (topCoordinates.value == null) {
            topCoordinates.value = newCoordinates
        }
        latestBottomCoordinates.value = newCoordinates
    }
}

/**
 * Modifier that reports changes of the visible percentage through [onPercentageChanged],
 * re-evaluated whenever the bottom of the component moves within the window.
 */
@SuppressLint("NewApi")
fun Modifier.visibilityPercentageChangesBasedOnBottom(
    onPercentageChanged: (VisibilityChange) -> Unit
) = composed {
    val bottomState = remember { mutableStateOf(0f) }
    val latestPercentage = remember { Value(0f) }
    val latestBottomCoordinates = remember {
        Value<LayoutCoordinates?>(null)
    }
    val topCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val view = LocalView.current
    val windowBottom = remember({ getWindowBottom(view) })
    // Keyed only on the bottom edge, so layout passes that leave it unchanged do not restart the
    // effect.
    LaunchedEffect(bottomState.value) {
        BottomPercentageChangeEffect(
            onPercentageChanged,
            latestBottomCoordinates,
            topCoordinates,
            windowBottom,
            latestPercentage,
            VisibilityChange::Increased,
            VisibilityChange::Decreased
        )
    }
    onGloballyPositioned { newCoordinates ->
        if (topCoordinates.value == null) {
            topCoordinates.value = newCoordinates
        }
        latestBottomCoordinates.value = newCoordinates
        bottomState.value = newCoordinates.boundsInWindow().bottom
    }
}

/**
 * Returns Int.MAX_VALUE as a float when neither the view nor any ancestor uses a scrolling-view
 * behavior; otherwise returns the activity window bottom, or Int.MAX_VALUE when the context is not
 * an Activity.
 */
private fun getWindowBottom(view: View): Float {
    // Find the next available scrolling parent. This helps determine the bottom of
    // the useful visible area. Without one, there is no limit.
    val firstSupportingScrollingParent = generateSequence(view) {
        // The sequence begins with the view itself and ends at the first parent that is not a
        // View.
        it.parent as? View
    }.firstOrNull {
        (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is AppBarLayout.ScrollingViewBehavior
    } ?: return Int.MAX_VALUE.toFloat()

    // Use the bottom of the current window bounds, if the view is hosted by an activity
    val maxY = (view.context as? Activity)?.let { activity ->
        WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(activity)
            .bounds.bottom
    } ?: Int.MAX_VALUE
    var adjustedMaxY = maxY

    // Below API 30 in portrait, the navigation bar height is subtracted: a 2400 px bottom with a
    // 126 px bar gives 2274.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val configuration = view.context.resources.configuration
        if (Configuration.ORIENTATION_PORTRAIT == configuration.orientation) {
            adjustedMaxY -= getNavigationBarHeight(view.context)
        }
    }

    return adjustedMaxY.toFloat()
}

@SuppressLint("DiscouragedApi", "InternalInsetResource")
private fun getNavigationBarHeight(context: Context): Int {
    val resources: Resources = context.resources
    // getIdentifier returns 0 when the platform dimension is absent, which yields a height of 0.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}
