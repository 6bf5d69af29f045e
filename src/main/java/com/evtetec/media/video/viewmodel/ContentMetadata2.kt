package com.evtetec.media.video.viewmodel

/**
 * This immutable class represents the content metadata to display of current video.
 */
data class ContentMetadata(
    /** The title to display. */
    val title: String = "",

    /** [tags] contains any extra data to display along with the title. */
    val tags: String = "",

    /** The logo content url. */
    val logoUrl: String = "",

    /** The thumbnail/poster content url. */
    val thumbnailUrl: String = "",

    /** The canonical url that links to web page of content. */
    val canonicalUrl: String? = ""
)
