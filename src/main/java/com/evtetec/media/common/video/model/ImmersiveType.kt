/*
 * Lists three immersive modes; VideoPlayerParams defaults to NONE.
 */
package com.evtetec.media.common.video.model

enum class ImmersiveType {
    NONE,

    IMMERSIVE,

    AMBIENT
}
