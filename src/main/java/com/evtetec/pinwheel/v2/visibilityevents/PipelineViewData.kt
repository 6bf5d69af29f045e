package com.evtetec.pinwheel.v2.visibilityevents

/**
 * View attributes used throughout the RX pipeline
 */
internal data class PipelineViewData(
        val data: VisibilityData,
        val height: Int,
        val visibleHeight: Int
)
