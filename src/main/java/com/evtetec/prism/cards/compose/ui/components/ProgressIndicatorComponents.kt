/*
 * Draws a linear progress bar inside a padded, colored box, but only when the progress state holds
 * a value whose whole percentage lies in an allowed range. The fraction is turned into a percent
 * for the range check, and the bar itself is drawn with the raw fraction.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.theme.componentfeed.ProgressColorScheme
import com.evtetec.model.core.Progress2
import com.evtetec.prism.card.personalization.StateKey

/**
 * This range leaves out 0 and 100, so by default neither an unstarted nor a finished item shows a
 * bar.
 */
private val DefaultProgressRange = 1..99

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    showProgressIndicator: StateKey.StateValue<Progress2>?,
    backgroundPadding: PaddingValues,
    progressColorScheme: ProgressColorScheme,
    progressRange: IntRange = DefaultProgressRange
) {
    if (showProgressIndicator is StateKey.StateValue.Value) {
        val progressFraction = showProgressIndicator.data.fraction
        // Fractions above 1 count as 0 percent
        val progressNormalized = if (progressFraction <= 1) (progressFraction * 100).toInt() else 0
        val showProgressIndicator = progressRange.contains(progressNormalized)
        if (showProgressIndicator) {
            Box(
                modifier = Modifier
                    .background(color = progressColorScheme.progressBackground)
                    .padding(backgroundPadding)
            ) {
                // The caller's modifier goes to the bar, not to the surrounding box.
                LinearProgressIndicator(
                    progress = { progressFraction.toFloat() },
                    modifier = modifier.fillMaxWidth(),
                    color = progressColorScheme.progressIndicator,
                    trackColor = progressColorScheme.progressTrack
                )
            }
        }
    }
}
