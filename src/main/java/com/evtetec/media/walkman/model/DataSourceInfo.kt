/*
 * Describes one media source to play: its asset path, stream format, optional properties, external
 * subtitle and ad tag.
 */
package com.evtetec.media.walkman.model

import com.evtetec.media.walkman.WalkmanPlayer

data class DataSourceInfo(
    val assetPath: String,
    val mediaType: WalkmanPlayer.StreamFormat,
    val propertyMap: Map<Any, Any>?,
    val externalSubtitle: ExternalSubtitleDataSourceInfo?,
    val id: String,
    val adTag: String?,
)
