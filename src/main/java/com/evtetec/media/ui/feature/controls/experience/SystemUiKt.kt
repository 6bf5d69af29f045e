/*
 * Hides and shows an activity's system bars, using WindowInsetsControllerCompat on API 30 and
 * later and deprecated systemUiVisibility flags on older versions. After either path, the public
 * functions adjust the first child of the content frame: hiding turns off its fitsSystemWindows
 * and zeroes its padding, while showing sets fitsSystemWindows to the requested value.
 */
package com.evtetec.media.ui.feature.controls.experience

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding

fun Activity.hideSystemBars(lowProfile: Boolean = false) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    hideSystemBarsApi30(lowProfile)
  } else if (lowProfile) {
    hideSystemBarsLowProfile()
  } else {
    hideSystemBarsLegacy()
  }

  // Zeroing the padding removes inset padding applied while the bars were visible, so content
  // reaches the screen edges; this is skipped when the content frame has no child.
  contentView()?.apply {
    fitsSystemWindows = false
    updatePadding(left = 0, top = 0, right = 0, bottom = 0)
  }
}

fun Activity.showSystemBars(fitSystemWindows: Boolean = true) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    showSystemBarsApi30(fitSystemWindows)
  } else {
    // Below API 30, false keeps the layout extending behind the visible bars through layout flags,
    // while true clears every flag back to the default.
    if (!fitSystemWindows) {
      setLayoutFullscreenFlags()
    } else {
      clearSystemUiFlags()
    }
  }

  contentView()?.apply {
    fitsSystemWindows = fitSystemWindows
  }
}

@RequiresApi(Build.VERSION_CODES.R)
private fun Activity.hideSystemBarsApi30(lowProfile: Boolean) {
  WindowCompat.setDecorFitsSystemWindows(window, false)
  val controller = WindowInsetsControllerCompat(window, window.decorView)
  // Low profile hides systemBars(), which also includes the caption bar; otherwise only the status
  // and navigation bars are hidden.
  controller.hide(
    if (lowProfile) WindowInsetsCompat.Type.systemBars()
    else WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
  )
  // Hidden bars reappear temporarily when the user swipes from the screen edge.
  controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

@RequiresApi(Build.VERSION_CODES.R)
private fun Activity.showSystemBarsApi30(fitSystemWindows: Boolean) {
  WindowCompat.setDecorFitsSystemWindows(window, fitSystemWindows)
  val controller = WindowInsetsControllerCompat(window, window.decorView)
  controller.show(WindowInsetsCompat.Type.systemBars())
  controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Returns null when the content frame has no children.
 */
private fun Activity.contentView(): View? {
  return findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}

@Suppress("DEPRECATION")
private fun Activity.hideSystemBarsLegacy() {
  window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    or View.SYSTEM_UI_FLAG_IMMERSIVE
    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    or View.SYSTEM_UI_FLAG_FULLSCREEN)
}

@Suppress("DEPRECATION")
private fun Activity.clearSystemUiFlags() {
  window.decorView.systemUiVisibility = 0
}

@Suppress("DEPRECATION")
private fun Activity.setLayoutFullscreenFlags() {
  window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}

@Suppress("DEPRECATION")
private fun Activity.hideSystemBarsLowProfile() {
  // Low profile adds the dimmed-bar flag but, unlike the regular legacy hide, omits IMMERSIVE and
  // LAYOUT_FULLSCREEN.
  window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    or View.SYSTEM_UI_FLAG_FULLSCREEN
    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
}
