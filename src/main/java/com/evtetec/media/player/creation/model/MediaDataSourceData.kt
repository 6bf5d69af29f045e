/*
 * Bundles a data source type and media item parameters with an optional URL, null by default.
 */
package com.evtetec.media.player.creation.model

import com.evtetec.media.datasource.DataSourceType
import com.evtetec.media.datasource.source.MediaItemParams
import java.net.URL

data class MediaDataSourceData(
    val dataSourceType: DataSourceType,
    val mediaItemParams: MediaItemParams,
    val url: URL? = null
)
