package com.evtetec.media.ui.feature.metadata

/**
 * Used to position metadata.
 */
enum class MetadataPosition {
    /**
     * Position metadata at the top.
     *
     * @see TopMetadata
     */
    TOP,

    /**
     * Position metadata at the bottom.
     *
     * @see BottomMetadata
     */
    BOTTOM,

    /**
     * Position metadata below the player.
     *
     * @see BelowMetadata
     */
    BELOW
}
