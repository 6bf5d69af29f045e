/*
 * Holds the spacing and arrangement settings for each player control region as a data class with
 * defaults, so callers override single values by named arguments or copy(). Every padding has a dp
 * default, experience controls sit at the end, and transport controls are 20 dp apart as a
 * horizontally centered group.
 */
package com.evtetec.media.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PrismPlayerSkin(
    val topControlsPaddingStart: Dp = 5.dp,
    val topControlsPaddingEnd: Dp = 5.dp,
    val topMetadataPaddingAll: Dp = 10.dp,
    val adControlsPaddingTop: Dp = 10.dp,
    val experienceControlsPaddingTop: Dp = 0.dp,

    val experienceControlsArrangement: Arrangement.Horizontal = Arrangement.End,
    val infoControlPaddingBottom: Dp = 5.dp,
    val transportControlsArrangement: Arrangement.Horizontal = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
    val bottomControlsPaddingHorizontal: Dp = 22.dp,
    val bottomMetadataPaddingAll: Dp = 12.dp,
    val learnMoreControlPaddingBottom: Dp = 16.dp,
)
