package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.evtetec.model.core.Paragraph2

/**
 * Class to measure a [com.evtetec.model.core.TextParagraph] for visual overflow.
 */
internal class BalanceOfPowerTitleOverflowContent(
    private val hasVisualOverflow: (hasVisualOverflow: Boolean) -> Unit,
    private val binder: BalanceOfPowerBinder,
    private val paragraph: Paragraph2,
) {
    /**
     * Measure the paragraph to check for overflow and trigger the [hasVisualOverflow] callback with the results.
     *
     * @receiver Scope whose constraints are used to determine if the paragraph overflows.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Runs on every composition of Content against the current constraints, so a size change
        // reports again. The callback may also receive the same value repeatedly.
        hasVisualOverflow(with(binder) { paragraph.hasVisualOverflow(constraints) })
    }
}
