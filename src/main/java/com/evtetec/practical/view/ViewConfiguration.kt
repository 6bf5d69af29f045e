/*
 * Groups a view's layout, style and accessibility settings in one @Immutable value, each part
 * defaulting to its no-argument instance.
 */
package com.evtetec.practical.view

import androidx.compose.runtime.Immutable
import com.evtetec.practical.AccessibilityConfiguration

@Immutable
data class ViewConfiguration(
    val layout: ViewLayoutConfiguration = ViewLayoutConfiguration(),
    val style: ViewStyleConfiguration = ViewStyleConfiguration(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
)
