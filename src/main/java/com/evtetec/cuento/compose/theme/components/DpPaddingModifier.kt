/*
 * Lets a DpPaddingValues be applied as Compose padding by copying its start, top, end and bottom
 * sides into a PaddingValues.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

fun Modifier.padding(paddingValues: DpPaddingValues): Modifier =
    this.padding(
        PaddingValues(
            start = paddingValues.start,
            top = paddingValues.top,
            end = paddingValues.end,
            bottom = paddingValues.bottom,
        )
    )
