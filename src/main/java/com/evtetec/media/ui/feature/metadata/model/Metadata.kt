package com.evtetec.media.ui.feature.metadata.model

/**
 * Metadata of the current media
 * @param title the main text for this
 * @param subtitle the secondary text for this
 * @param tags tags for this
 * @param thumbnail a url to a suitable thumbnail for this
 * @param shareUrl a deep link to share this
 * @param pageName the page name for this
 * @param logoUrl a url to a logo to be displayed with the metadata
 */
public data class Metadata(
    public val title: String? = null,
    public val subtitle: String? = null,
    public val tags: String? = null,
    public val thumbnail: String? = null,
    public val shareUrl: String? = null,
    public val pageName: String? = null,
    public val logoUrl: String? = null,
)
