package com.evtetec.model.core

/**
 * A telemetry value that names the content it is about by a [ContentKey].
 */
interface ContentKeyed {
    val key: ContentKey
}

sealed class ContentKey {
    data class ContentKeyValue(val id: String) : ContentKey()
}
