/*
 * Drawable resource ids for the icons of the transport controls.
 */
package com.evtetec.media.ui.feature.controls.transport

import com.evtetec.abcnews.R

/**
 * Icons of the transport controls.
 */
object TransportConstants {
    val playIcon: Int = R.drawable.transport_play
    val seekBackIcon: Int = R.drawable.transport_seek_back
    val seekForwardIcon: Int = R.drawable.transport_seek_forward
    val liveIcon: Int = R.drawable.transport_live
    /**
     * The fallback icon is the replay drawable.
     */
    val defaultIcon: Int = R.drawable.transport_replay
}
