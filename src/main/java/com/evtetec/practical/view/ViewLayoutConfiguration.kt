/*
 * Holds a view's content sizing, padding and placement, defaulting to ContentSize.Fit(), a default
 * Padding and centered placement.
 */
package com.evtetec.practical.view

import androidx.compose.runtime.Immutable
import com.evtetec.practical.Alignment2
import com.evtetec.practical.ContentSize
import com.evtetec.practical.Padding

@Immutable
data class ViewLayoutConfiguration(
    val contentSize: ContentSize = ContentSize.Fit(),
    val padding: Padding = Padding(),
    val placement: Alignment2 = Alignment2.CENTER
)
