package com.evtetec.abcnews.application.telemetry.adapters

/**
 * Built and read by the component adapters of this package.
 */
internal data class ComponentMetadata(
    val groupTitle: String?,
    val location: ComponentLocation?,
    val sectionName: String?
)
