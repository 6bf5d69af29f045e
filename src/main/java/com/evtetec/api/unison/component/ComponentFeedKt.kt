package com.evtetec.api.unison.component

import io.reactivex.Single

/**
 * Fills in defaults, then calls the member fetchFeedWithLayout.
 */
public fun ComponentFeedApi.feed(
    key: String,
    filters: Map<String, String> = emptyMap(),
    sort: String? = null,
    originalParameters: Map<String, String>,
    data: String? = null,
    additionalParameters: Map<String, String> = emptyMap()
): Single<ComponentFeedResponse> = fetchFeedWithLayout(key, filters, sort, originalParameters, data, additionalParameters)
