package com.evtetec.cuento.compose.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

internal object TabRowDefaults2 {
  private val thinWidth = 1.dp
  private val indicatorHeight: Dp = 2.dp

  /**
   * The minimum width of a Tab [composable.Tab].
   */
  val minTabWidth = 52.dp

  @Composable
  fun Indicator(
    modifier: Modifier = Modifier,
    height: Dp = indicatorHeight,
    color: Color = LocalContentColor.current
  ) {
    // Fills whatever width the modifier leaves. After tabIndicatorOffset, that is the animated
    // indicator width.
    Box(
      modifier
        .fillMaxWidth()
        .height(height)
        .background(color)
    )
  }

  // Centers an indicator of the given width within the tab, or aligns it to the tab's left edge when unspecified.
  private fun computeOffset(indicatorWidth: Dp, currentTabPosition: TabPosition2): Dp {
    // Example: a tab spanning 40dp to 140dp with a 60dp indicator gives (40 + 140 - 60) / 2 =
    // 60dp, so the indicator spans 60dp to 120dp, centered on the tab.
    return if (indicatorWidth != Dp.Unspecified) {
      (currentTabPosition.left + currentTabPosition.right - indicatorWidth) / 2
    } else {
      currentTabPosition.left
    }
  }

  /**
   * Provide custom [Dp] length indicatorWidth of indicator. If the param value is specified,
   * this tab row indicator may looks unnatural when the current slide tab's text length not
   * equal the indicatorWidth.
   */
  fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition2, indicatorWidth: Dp = Dp.Unspecified): Modifier =
    composed(
      inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
      }
    ) {
      // Width and offset share the same 250ms tween so the indicator slides and resizes in step.
      // With an unspecified width, it matches the tab exactly.
      val animatedWidth by animateDpAsState(
        targetValue = if (indicatorWidth != Dp.Unspecified) {
          indicatorWidth
        } else {
          currentTabPosition.width
        },
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "currentTabWidth"
      )
      val animatedOffset by animateDpAsState(
        targetValue = computeOffset(indicatorWidth, currentTabPosition),
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "indicatorOffset"
      )
      // Pins the indicator to the bottom-left of the full-width row. The offset is then applied at
      // placement, rounded to whole pixels, shifting it to the target tab.
      fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset { IntOffset(animatedOffset.roundToPx(), 0) }
        .width(animatedWidth)
    }
}
