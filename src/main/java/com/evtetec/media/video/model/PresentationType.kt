/*
 * Classifies presentation as presentation, non-presentation or unknown.
 */
package com.evtetec.media.video.model

enum class PresentationType {
    PRESENTATION,
    NON_PRESENTATION,
    UNKNOWN
}
