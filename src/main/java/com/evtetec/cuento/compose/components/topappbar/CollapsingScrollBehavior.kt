package com.evtetec.cuento.compose.components.topappbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

/**
 * A scroll behavior that collapses the app bar as the content scrolls up and expands it only once
 * the content is back at the top. The offset limit starts at the negative [expandedHeight] (in
 * pixels) until the bar is measured; [canScroll] turns collapsing on and off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarDefaults.collapsingScrollBehavior(
    state: TopAppBarState,
    canScroll: () -> Boolean,
    expandedHeight: Int,
    snapAnimationSpec: AnimationSpec<Float>?
): TopAppBarScrollBehavior {
    SideEffect {
        if (state.heightOffsetLimit == -Float.MAX_VALUE) {
            state.heightOffsetLimit = -expandedHeight.toFloat()
        }
    }
    return exitUntilCollapsedScrollBehavior(state, canScroll, snapAnimationSpec, rememberSplineBasedDecay())
}
