/*
 * Groups a badge's content with the view and accessibility settings of its root, where
 * accessibility falls back to a default-constructed AccessibilityConfiguration.
 */
package com.evtetec.practical.defaults

import androidx.compose.runtime.Immutable
import com.evtetec.practical.AccessibilityConfiguration
import com.evtetec.practical.view.ViewConfiguration

@Immutable
data class BadgeConfiguration(
    val content: BadgeContentConfiguration,
    val rootView: ViewConfiguration,
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
)
