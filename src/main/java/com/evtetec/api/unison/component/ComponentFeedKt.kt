package com.evtetec.api.unison.component

/**
 * Fills in defaults, then calls the member feed, which wins over this extension.
 */
public fun ComponentFeedApi.feed(
    feedName: String,
    params: Map<String, String> = emptyMap(),
    slotId: String? = null,
    slotParams: Map<String, String>,
    data: String? = null,
    dataParams: Map<String, String> = emptyMap()
) = feed(feedName, params, slotId, slotParams, data, dataParams)
