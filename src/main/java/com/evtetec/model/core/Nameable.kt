package com.evtetec.model.core

/**
 * A telemetry value that carries a [NamedContent] name (e.g. the media placement).
 */
interface Nameable {
    val name: NamedContent
}

sealed class NamedContent {
    data class NamedContentItem(val name: String) : NamedContent()
}
