/*
 * Where to fetch the media: a URL, its SourceType and an optional SourceVariant.
 */
package com.evtetec.media.datasource.model

data class MediaItemSource(val url: java.net.URL,
                           val type: SourceType,
                           val variant: SourceVariant? = null
)
