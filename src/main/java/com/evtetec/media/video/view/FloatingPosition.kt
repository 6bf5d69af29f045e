package com.evtetec.media.video.view

/**
 * The various floating positions of video view elements.
 */
private enum class FloatingPosition {
    /**
     * Private to this file, so no other file can reference these positions.
     */
    FLOATING_TOP, FLOATING_TOP_BOOKMARK, FLOATING_BOTTOM, FLOATING_BOTTOM_BOOKMARK, NONE
}
