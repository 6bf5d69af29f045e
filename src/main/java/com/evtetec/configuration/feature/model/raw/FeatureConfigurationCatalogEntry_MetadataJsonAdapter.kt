/*
 * Reads and writes the catalog Metadata object. Its "updated" and "source" keys go to a Date
 * adapter and a String adapter taken from Moshi. The shape of "updated" in JSON depends on
 * whichever Date adapter that Moshi instance supplies. Both keys are required and non-null.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class FeatureConfigurationCatalogEntry_MetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureConfigurationCatalogEntry.Metadata>() {

    /**
     * Index 0 is "updated" and index 1 is "source", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updated", "source")

    private val updatedAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "updated")

    private val sourceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry.Metadata {
        reader.beginObject()
        var updated: Date? = null
        var source: String? = null
        while (reader.hasNext()) {
            // For {"updated":…,"source":"x","rev":2}, the key "rev" yields -1 and its value is
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    updated = updatedAdapter.fromJson(reader)
                    // A literal null is rejected at once, so a Metadata object never exists with a
                    // null date or source.
                    if (updated == null) {
                        throw Util.unexpectedNull("updated", "updated", reader)
                    }
                }

                1 -> {
                    source = sourceAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reaching here with null means the key never appeared in the object at all.
        if (updated == null) {
            throw Util.missingProperty("updated", "updated", reader)
        }
        if (source == null) {
            throw Util.missingProperty("source", "source", reader)
        }
        return FeatureConfigurationCatalogEntry.Metadata(
            updated = updated, source =
                source
        )
    }

    override fun toJson(writer: JsonWriter, value: FeatureConfigurationCatalogEntry.Metadata?) {
        // Writing null throws; callers that need null must use nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                        "values."
            )
        }
        writer.beginObject()
        writer.name("updated")
        updatedAdapter.toJson(writer, value.updated)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(63).apply {
            append("GeneratedJsonAdapter(")
            append("FeatureConfigurationCatalogEntry.Metadata")
            append(')')
        }.toString()
}
