/*
 * Buffer state that is reported together with a stall through onStall.
 */
package com.evtetec.media.plugin.model

data class BufferedData(
    val position: Int,
    val duration: Long,
    val percentage: Int
)
