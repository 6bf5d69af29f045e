/*
 * Holds the request parameters for CfaService. pathId and type go to MediaItemParams, and the
 * remaining values become a fixed query map that buildParams returns.
 */
package com.evtetec.media.datasource.cfa.source

import com.evtetec.media.datasource.source.MediaItemParams

class CfaSourceParams(pathId: String? = null,
                      type: String? = null,
                      platform: String? = null,
                      locale: String? = null,
                      containerId: String? = null,
                      podcastId: String? = null,
                      brand: String? = null,
                      deviceType: String? = null,
                      sources: Set<String>? = null
): MediaItemParams (pathId, type) {

    companion object {
        /**
         * load matches params.type against this value to route a request to fetchPodcast.
         */
        const val PARAM_TYPE_PODCAST = "podcast"
    }

    /**
     * Sorting makes the value independent of set order, so {"b", "a"} becomes "a,b". A null set
     * leaves the entry null.
     */
    private val sourcesParam = sources?.sorted()?.joinToString(",")

    /**
     * Built once at construction. Keys whose argument was null stay in the map with null values.
     */
    private val queryParams = mapOf(
        "platform" to platform,
        "locale" to locale,
        "container-id" to containerId,
        "podcast-id" to podcastId,
        "brand" to brand,
        "device-type" to deviceType,
        "sources" to sourcesParam
    )

    override fun buildParams(): Map<String, Any?> = queryParams

    /**
     * Always true for this params type.
     */
    override fun useFiltering(): Boolean = true

    private val valid = !(pathId.isNullOrEmpty() || platform.isNullOrEmpty() || locale.isNullOrEmpty())
}
