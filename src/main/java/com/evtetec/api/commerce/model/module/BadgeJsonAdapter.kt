/*
 * Converts Badge to and from JSON: fromJson collects type, icon and title in one pass over the
 * object and builds the Badge only after endObject.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Badge. Every field is optional and may be null; unknown names are skipped.
 */
internal class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
    /**
     * Positions 0, 1 and 2 here are the values selectName returns, matched one to one by the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "icon", "title")
    /**
     * All three fields are strings, so one adapter serves them all.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Badge {
        var type: String? = null
        var icon: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name given twice keeps its last value, since each branch overwrites its variable.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> icon = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Badge(
                type = type,
                icon = icon,
                title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: Badge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the fixed order type, icon, title.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 = 21 prefix characters + 5 for Badge + 1 for the parenthesis.
        return buildString(27) { append("GeneratedJsonAdapter(").append("Badge").append(')') }
    }
}
