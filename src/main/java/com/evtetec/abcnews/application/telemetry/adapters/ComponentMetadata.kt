package com.evtetec.abcnews.application.telemetry.adapters

/**
 * Private to this file, so it cannot be built from elsewhere.
 */
private data class ComponentMetadata(
    val id: String,
    val groupTitle: String?,
    val location: ComponentLocation?
)
