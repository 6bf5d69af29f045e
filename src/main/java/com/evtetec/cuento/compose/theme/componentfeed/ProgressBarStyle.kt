/*
 * Combines a progress badge style with the padding applied around the progress bar's background.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.ProgressBadgeStyle

@Immutable
data class ProgressBarStyle(
    val progressBadgeStyle: ProgressBadgeStyle,
    val progressBackgroundPadding: PaddingValues
)
