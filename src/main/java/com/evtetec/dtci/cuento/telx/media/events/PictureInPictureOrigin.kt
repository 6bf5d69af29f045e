package com.evtetec.dtci.cuento.telx.media.events

/**
 * Each constant carries the label reported with it; NO_PIP is the only one whose label is empty.
 */
enum class PictureInPictureOrigin(val value: String) {
    /**
     * None
     */
    NO_PIP(""),

    /**
     * Manually triggered by a user action
     */
    MANUALLY_TRIGGERED("pip manual"),

    /**
     * Automatically triggered, without a user action
     */
    AUTOMATICALLY_TRIGGERED("pip auto"),

    /**
     * Pressing the restore to fullscreen button
     */
    PIP_WENT_TO_FULLSCREEN("pip restore"),

    /**
     * Pressing the close button
     */
    PIP_CLOSED("pip close")
}
