/*
 * Reads and writes FeatureConfigurationCatalogEntry as a JSON object. It hands "catalog" to a
 * Metadata adapter and "features" to a List<FeatureConfiguration> adapter, both fetched from the
 * Moshi instance at construction. Unknown keys are skipped. Both keys are required and neither may
 * be null. Writing always emits "catalog" before "features".
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeatureConfigurationCatalogEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureConfigurationCatalogEntry>() {

    /**
     * selectName returns an index into this list: 0 for "catalog" and 1 for "features". The when
     * branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("catalog", "features")

    private val metadataAdapter: JsonAdapter<FeatureConfigurationCatalogEntry.Metadata> =
        moshi.adapter(
            FeatureConfigurationCatalogEntry
                .Metadata::class.java, emptySet(), "metadata"
        )

    private val featureConfigurationsAdapter: JsonAdapter<List<FeatureConfiguration>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FeatureConfiguration::class.java
            ), emptySet(), "featureConfigurations"
        )

    override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry {
        reader.beginObject()
        var metadata: FeatureConfigurationCatalogEntry.Metadata? = null
        var featureConfigurations: List<FeatureConfiguration>? = null
        while (reader.hasNext()) {
            // Any key not in options gives -1. For {"catalog":…,"extra":1,"features":[]}, the name
            // and value of "extra" are both skipped so the loop stays in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    // An explicit "catalog": null fails here as an unexpected null, not later as a
                    // missing property. A repeated key simply overwrites the earlier value.
                    if (metadata == null) {
                        throw Util.unexpectedNull("metadata", "catalog", reader)
                    }
                }

                1 -> {
                    featureConfigurations = featureConfigurationsAdapter.fromJson(reader)
                    if (featureConfigurations == null) {
                        throw Util.unexpectedNull(
                            "featureConfigurations",
                            "features",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object is read, because either key may appear in any order.
        if (metadata == null) {
            throw Util.missingProperty("metadata", "catalog", reader)
        }
        if (featureConfigurations == null) {
            throw Util.missingProperty("featureConfigurations", "features", reader)
        }
        return FeatureConfigurationCatalogEntry(
            metadata = metadata,
            featureConfigurations = featureConfigurations
        )
    }

    override fun toJson(writer: JsonWriter, value: FeatureConfigurationCatalogEntry?) {
        // This adapter refuses to write null; wrap it with nullSafe() to allow a null entry.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("catalog")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("features")
        featureConfigurationsAdapter.toJson(writer, value.featureConfigurations)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(54).apply {
            append("GeneratedJsonAdapter(")
            append("FeatureConfigurationCatalogEntry")
            append(')')
        }.toString()
}
