package com.evtetec.extensions

import android.view.View

/**
 * Makes a list row clickable and focusable, so touch and accessibility services treat it as one
 * target (the settings rows call it after setting their content description).
 */
fun View.applyDefaultClickable() {
    isClickable = true
    isFocusable = true
}

/**
 * Shows the extra spacing view when [show] is true; otherwise it takes no room.
 */
fun View.setSpacingVisibility(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
