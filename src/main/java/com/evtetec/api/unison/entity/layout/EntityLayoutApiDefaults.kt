package com.evtetec.api.unison.entity.layout

import io.reactivex.Single

/**
 * Calls [EntityLayoutApi.fetchLayout], filling in the default arguments.
 */
@JvmOverloads fun EntityLayoutApi.layout(id: String, contextEntities: List<String>? = null, contextPath: String? = null, userState: Map<String, String> = emptyMap()): Single<EntityLayoutResponse> =
    fetchLayout(id, contextEntities, contextPath, userState)
