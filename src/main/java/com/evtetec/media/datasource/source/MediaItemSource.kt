/*
 * Contract for loading media items from params and an optional URL, delivering the list as one
 * asynchronous result.
 */
package com.evtetec.media.datasource.source

import com.evtetec.media.datasource.analytics.MediaItemTracker
import com.evtetec.media.datasource.model.MediaItem
import io.reactivex.Single
import java.net.URL

interface MediaItemSource {
    fun load(params: MediaItemParams, url: URL?, mediaItemTracker: MediaItemTracker?): Single<List<MediaItem>>
}
