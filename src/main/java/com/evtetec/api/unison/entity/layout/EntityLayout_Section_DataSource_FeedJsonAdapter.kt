/*
 * Converts a feed data source to and from a JSON object with one required string "url". The value
 * is read as a plain string with no URL check, so any non-null string is accepted. Unknown keys
 * are skipped. A null or absent url stops reading with an error.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityLayout_Section_DataSource_FeedJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.DataSource.Feed>() {
    private val options = JsonReader.Options.of("url")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Feed {
        reader.beginObject()
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for url fails immediately rather than falling through to
                // the missing-property check below.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For `{"other": 1}` the loop only skips, url stays null, and this throws a
        // missing-property error that names url.
        return EntityLayout.Section.DataSource.Feed(url ?: throw Util.missingProperty("url", "url",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.DataSource.Feed?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.DataSource.Feed)"
}
