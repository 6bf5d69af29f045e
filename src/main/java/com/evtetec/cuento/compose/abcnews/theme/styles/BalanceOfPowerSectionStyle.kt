/*
 * Describes the paddings, horizontal alignment and icon size for a balance of power section as one
 * immutable value.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every field has a default, so BalanceOfPowerSectionStyle() gives zero paddings, start alignment
 * and zero icon padding and width; callers override only what differs.
 */
@Immutable
data class BalanceOfPowerSectionStyle(
    val imagePadding: PaddingValues = PaddingValues(),
    val titlePadding: PaddingValues = PaddingValues(),
    val labelsPadding: PaddingValues = PaddingValues(),
    val alignment: Alignment.Horizontal = Alignment.Start,
    val iconPadding: Dp = 0.dp,
    val iconWidth: Dp = 0.dp
)
