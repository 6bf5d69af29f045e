/*
 * Bundles a label's text with its layout, style and accessibility settings; only the text is
 * required, and the other three fall back to default instances.
 */
package com.evtetec.practical.label

import androidx.compose.runtime.Immutable
import com.evtetec.practical.AccessibilityConfiguration
import com.evtetec.practical.view.ViewLayoutConfiguration

@Immutable
data class LabelConfiguration(
    val content: LabelText,
    val layout: ViewLayoutConfiguration = ViewLayoutConfiguration(),
    val style: LabelStyleConfiguration = LabelStyleConfiguration(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
)
