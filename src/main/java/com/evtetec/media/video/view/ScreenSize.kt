package com.evtetec.media.video.view

/**
 * The various possible screensizes for view sizing.
 */
private enum class ScreenSize {
    /**
     * Private to this file, so these sizes cannot be referenced elsewhere.
     */
    REGULAR, COMPACT, WIDE
}
