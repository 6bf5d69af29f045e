/*
 * Root JSON document: an object whose "catalog" key holds the update date and source, and whose
 * "features" key holds the configuration list, renamed to metadata and featureConfigurations.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class FeatureConfigurationCatalogEntry(
    @Json(name = "catalog") val metadata: Metadata,
    @Json(name = "features") val featureConfigurations: List<FeatureConfiguration>
) {
    @JsonClass(generateAdapter = true)
    data class Metadata(val updated: Date, val source: String)
}
