package com.evtetec.dtci.cuento.telx.media

/**
 * Both values are required, non-null strings.
 */
data class MediaStoryContext(
    /** The story id associated with the player */
    val storyId: String,
    /** The playing story's byline. */
    val storyByline: String
)
