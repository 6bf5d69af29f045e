/*
 * Converts a custom data source whose JSON object must carry a non-null string "identifier". Every
 * other key is skipped. Reading fails if the identifier is null or missing, and writing always
 * emits that single key.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityLayout_Section_DataSource_CustomJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.DataSource.Custom>() {
    private val options = JsonReader.Options.of("identifier")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Custom {
        reader.beginObject()
        var identifier: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // `{"identifier": null}` stops here with an unexpected-null error, before the rest
                // of the object is read.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identifier", "identifier", reader)
                -1 -> {
                    // Unknown keys are consumed name first, then value, because selectName left
                    // the name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return EntityLayout.Section.DataSource.Custom(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.DataSource.Custom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.DataSource.Custom)"
}
