package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CircularProgressIndicatorColor

/**
 * Color scheme for the [CollapsingAppBar] dynamic components.
 *
 * @param background Container color of the dynamic [CollapsingAppBar] component.
 * @param title Color of the title [CuentoTextStyle] text style of the component.
 * @param actionIcon Color pair defining the action icon's and action icon container's colors.
 * @param circularProgressIndicator Color pair defining the circular progress indicator's
 * container and progress colors.
 * @param strokeColor Stroke color of the [CollapsingAppBar] component.
 */
@Immutable
data class CollapsingAppBarColorScheme(
    val background: Color,
    val title: Color,
    val actionIcon: BackgroundContentColor,
    val circularProgressIndicator: CircularProgressIndicatorColor,
    val strokeColor: Color = Color.Unspecified
)
