package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Style for the [CollapsingAppBar] component.
 *
 * @param shadowElevation Shadow elevation of the [CollapsingAppBar] component
 * @param strokeWidth Stroke width of the [CollapsingAppBar] component
 */
@Immutable
data class CollapsingAppBarStyle(
    val title: CuentoTextStyle,
    val shadowElevation: Dp,
    val strokeWidth: Dp = 0.dp
)
