/*
 * Describes an icon by its content, with the root view and accessibility settings defaulting to
 * newly constructed ViewConfiguration and AccessibilityConfiguration instances.
 */
package com.evtetec.practical.icon

import androidx.compose.runtime.Immutable
import com.evtetec.practical.AccessibilityConfiguration
import com.evtetec.practical.view.ViewConfiguration

@Immutable
data class IconConfiguration(
    val content: IconContentConfiguration,
    val rootView: ViewConfiguration = ViewConfiguration(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
)
