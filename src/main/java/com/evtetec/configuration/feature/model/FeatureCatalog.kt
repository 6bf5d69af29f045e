package com.evtetec.configuration.feature.model

import java.util.Date

/**
 * Domain form of a feature catalog: where and when it was read, and its feature configurations in
 * catalog order.
 */
data class FeatureCatalog(
    val catalogMetadata: Metadata,
    val entries: List<FeatureConfiguration>
) {
    data class Metadata(
        val downloadDate: Date,
        val baseCatalogLocator: String
    )
}
