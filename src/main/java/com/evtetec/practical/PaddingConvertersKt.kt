package com.evtetec.practical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Converts [Padding] to a [PaddingValues] usable by Compose.
 */
fun Padding.toPaddingValues(): PaddingValues {
    // Leading and trailing map to start and end, so they swap in right-to-left layouts.
    return PaddingValues(
        start = leading.dp,
        top = top.dp,
        end = trailing.dp,
        bottom = bottom.dp,
    )
}
