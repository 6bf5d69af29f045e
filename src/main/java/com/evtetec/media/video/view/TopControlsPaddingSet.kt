/*
 * Groups top-control and metadata paddings; only bottom padding has a default, 10.
 */
package com.evtetec.media.video.view

private data class TopControlsPaddingSet(
    val topControlsLeftPadding: Int,
    val topControlsRightPadding: Int,
    val topControlsBottomPadding: Int = 10,
    val topControlsMetadataTopPadding: Int,
    val contentMetadataRightPadding: Int
)
