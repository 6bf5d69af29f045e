/*
 * Converts JSON objects to and from ContentPackage for Moshi. "identifier" must be present and
 * non-null, while "name" may be absent or null; other keys are skipped. Reading takes one pass
 * into nullable locals, and the object is built after endObject.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ContentPackageJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPackage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name")

    /**
     * Two String adapters are kept, one per property.
     */
    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ContentPackage {
        var identifier: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null identifier throws immediately with an unexpected-null error
                // naming the field.
                0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                        "identifier", reader)
                // Null and missing names both leave name null, so the two cases end up identical.
                1 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"x"} identifier is still null here and a missing-property error is thrown.
        return ContentPackage(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentPackage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("name")
        // The name key is written even when the value is null.
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ContentPackage").append(')')
    }
}
