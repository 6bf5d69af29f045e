/*
 * Checks, through the owner binder's hasVisualOverflow extension, whether the paragraph overflows
 * the box's constraints. It reports the result to the callback on each composition.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.evtetec.model.core.Paragraph2

private class TitleSpacingBoxContent(
    private val onOverflowChanged: (Boolean) -> Unit,
    private val owner: BalanceOfPowerBinder,
    private val paragraph: Paragraph2
) {
    @Composable
    fun renderTitleSpacing(scope: BoxWithConstraintsScope) {
        val hasVisualOverflow = with(owner) {
            paragraph.hasVisualOverflow(scope.constraints)
        }

        onOverflowChanged(hasVisualOverflow)
    }
}
