package com.evtetec.api.unison.entity.layout

/**
 * Calls [EntityLayoutApi.layout], filling in the default arguments.
 */
@JvmOverloads fun EntityLayoutApi.layout(id: String, contextEntities: List<String>? = null, contextPath: String? = null, userState: Map<String, String> = emptyMap()) =
    layout(id, contextEntities, contextPath, userState)
