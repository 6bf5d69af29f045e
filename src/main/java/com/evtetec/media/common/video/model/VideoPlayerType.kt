/*
 * Two player types; VideoPlayerParams defaults to STANDARD rather than STICKY.
 */
package com.evtetec.media.common.video.model

enum class VideoPlayerType {
    STANDARD, STICKY
}
