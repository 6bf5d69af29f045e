package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sticky-specific skin properties for controlling padding and arrangement.
 */
data class StickyPlayerSkin(
    // ── Metadata overlay control (title strip) ──────────────────────────
    val bottomMetadataPadding: Dp = 4.dp,
    val topMetadataPadding: Dp = 8.dp,
    val startMetadataPadding: Dp = 8.dp,
    val endMetadataPadding: Dp = 8.dp,
    // ── Controls ─────────────────────────────────────────────────────────
    val bottomControlsPadding: Dp = 0.dp,
    val topControlsPadding: Dp = 0.dp,
    val startControlsPadding: Dp = 0.dp,
    val endControlsPadding: Dp = 0.dp,
    // ── Ad controls ──────────────────────────────────────────────────────
    val topAdControlsPadding: Dp = 12.dp,
    val startAdControlsPadding: Dp = 12.dp,
    // ── Learn More button ────────────────────────────────────────────────
    val learnMoreControlPaddingBottom: Dp = 8.dp,
    val playerControlsArrangementSpace: Dp = 0.dp,
    val learnMoreControlPaddingEnd: Dp = 8.dp,
    // ── Side controls (mute / fullscreen / close) ───────────────────────
    val sideControlsArrangementPortrait: Arrangement.Horizontal = Arrangement.SpaceBetween,
    val sideControlsArrangementLandscapeOrTablet: Arrangement.Horizontal = Arrangement.End,
    // ── Center transport buttons (play / pause / replay) ────────────────
    val playerControlsArrangement: Alignment.Horizontal = Alignment.CenterHorizontally,
)
