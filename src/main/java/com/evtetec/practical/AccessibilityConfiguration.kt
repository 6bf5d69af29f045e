package com.evtetec.practical

/**
 * Accessibility settings for a component.
 *
 * @param accessibilityText custom content description for the component, or null if none is set.
 * @param testTag test tag for this component; empty by default.
 */
data class AccessibilityConfiguration(
    val accessibilityText: String? = null,
    val testTag: String = "",
)
